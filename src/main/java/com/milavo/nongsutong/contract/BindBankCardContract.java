/*
 * Defines the View, Presenter and BindBankCardSource callback for binding a bank card from
 * BindBankCardParams.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.BindBankCardParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface BindBankCardContract {

    interface View extends BaseView {

        void bindSuccess();

        /**
         * Takes no message, unlike BindCallback.onBindFailure, so a relayed failure loses its
         * text.
         */
        void bindFailure();
    }

    interface Presenter extends BasePresenter {

        void bindBankCard(BindBankCardParams bindParams);
    }

    interface BindCallback {

        void onBindSuccess();

        void onBindFailure(String msg);
    }
}
