/*
 * Declares the data-layer update of bank card details from UpdateBankCardParams and delivers the
 * outcome to UpdateBankCardInfoContract.UpdateBankCardCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.UpdateBankCardParams;
import com.milavo.nongsutong.contract.UpdateBankCardInfoContract;

public interface UpdateBankCardSource {

    void updateBankCard(UpdateBankCardParams updateBankCardParams, UpdateBankCardInfoContract.UpdateBankCardCallback callback);
}
