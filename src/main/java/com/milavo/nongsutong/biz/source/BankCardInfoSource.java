/*
 * Declares the data-layer call that fetches bank card information and delivers either a
 * BankCardInfo list or a failure message to a callback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.BankCardInfoParams;
import com.milavo.nongsutong.contract.BankCardInfoContract;

public interface BankCardInfoSource {

    void getBankInfo(BankCardInfoParams params, BankCardInfoContract.GetBankInfoCallback callback);
}
