/*
 * Declares two data-layer calls for password updating: requesting a confirmation code and
 * confirming the next step. Each call has its own callback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.params.GetConfirmCodeParams;
import com.milavo.nongsutong.contract.UpdatePasswordContract;

public interface UpdatePasswordSource {

    /**
     * Takes ConfirmNextParams, the same parameter type that RegisterNextSource.confirmNext takes.
     */
    void confirmNext(ConfirmNextParams confirmNextParams, UpdatePasswordContract.ConfirmNextCallback callback);

    void getConfirmCode(GetConfirmCodeParams getConfirmCodeParams, UpdatePasswordContract.GetConfimCodeCallback callback);
}
