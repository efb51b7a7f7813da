/*
 * Declares the data-layer operation that binds a bank card and reports success or a failure
 * message through BindCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.BindBankCardParams;
import com.milavo.nongsutong.contract.BindBankCardContract;

public interface BindBankCardSource {
    void bindBankCard(BindBankCardParams bindBankCardParams, BindBankCardContract.BindCallback callback);
}
