/*
 * Declares the presenter call that sends UpdateBankCardParams, plus the view and callback
 * interfaces that receive its outcome. The callback's failure carries a message string, while the
 * view's failure takes no argument.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.UpdateBankCardParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface UpdateBankCardInfoContract {

    interface Presenter extends BasePresenter {
        void updateBankCardInfo(UpdateBankCardParams params);
    }


    interface View extends BaseView {
        void onUpdateBankCardSuccess();

        void onUpdateBankCardFailure();
    }


    interface UpdateBankCardCallback {
        void onUpdateBankCardSuccess();

        void onUpdateBankCardFailure(String message);
    }
}
