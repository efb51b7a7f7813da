/*
 * Declares the data-layer update of the user head from UserHeadParams, which reports through
 * UpdateUserHeadContract.UpdateUserHeadCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.UserHeadParams;
import com.milavo.nongsutong.contract.UpdateUserHeadContract;

public interface UpdateUserHeadSource {

    void updateUserHead(UserHeadParams params, UpdateUserHeadContract.UpdateUserHeadCallback callback);
}
