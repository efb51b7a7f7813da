/*
 * Defines the View, Presenter and BankTypeSource callback for resolving one BankCardInfo from
 * BankInputParams. The callback and the View share the same success and failure signatures.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankInputParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface BankTypeContract {
    interface View extends BaseView {

        void onGetBankTypeSuccess(BankCardInfo bankCardInfo);

        void onGetBankTypeFailure(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Named getBankInfo, but its BankInputParams input matches BankTypeSource.getBankType, not
         * BankCardInfoSource.
         */
        void getBankInfo(BankInputParams params);

    }

    interface GetBankTypeCallback {

        void onGetBankTypeSuccess(BankCardInfo bankCardInfo);

        void onGetBankTypeFailure(String msg);
    }
}
