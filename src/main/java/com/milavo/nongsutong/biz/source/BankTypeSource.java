/*
 * Declares the data-layer lookup that resolves BankInputParams into one BankCardInfo, which is
 * delivered through GetBankTypeCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.BankInputParams;
import com.milavo.nongsutong.contract.BankTypeContract;

public interface BankTypeSource {
    void getBankType(BankInputParams params, BankTypeContract.GetBankTypeCallback callback);
}
