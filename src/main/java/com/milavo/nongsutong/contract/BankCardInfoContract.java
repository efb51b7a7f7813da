/*
 * Defines the View, Presenter and BankCardInfoSource callback for loading a list of BankCardInfo
 * from BankCardInfoParams.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankCardInfoParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

import java.util.List;

public interface BankCardInfoContract {

    interface View extends BaseView {
        void onGetBankInfoSuccess(List<BankCardInfo> list);

        /**
         * Takes no message, unlike GetBankInfoCallback.onGetBankInfoFailure, so a relayed failure
         * loses its text.
         */
        void onGetBankInfoFailure();
    }

    interface Presenter extends BasePresenter {
        void getBankCardInfo(BankCardInfoParams bankInfoparams);
    }

    interface GetBankInfoCallback {

        void onGetBankInfoSuccess(List<BankCardInfo> list);

        void onGetBankInfoFailure(String msg);
    }
}
