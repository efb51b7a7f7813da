/*
 * Declares the data-layer confirmNext step, which is answered through ConfirCallback with success
 * or a failure message.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.contract.RegisterNextContract;

public interface RegisterNextSource {

    void confirmNext(ConfirmNextParams confirmNextParams, RegisterNextContract.ConfirCallback callback);
}
