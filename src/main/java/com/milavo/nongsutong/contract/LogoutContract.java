/*
 * Defines the View, Presenter and LogoutSource callback for logout; neither Presenter.logout nor
 * LogoutSource.logout takes parameters.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface LogoutContract {

    interface View extends BaseView {

        void logoutSuccess();

        void logoutFailure(String msg);
    }

    interface Presenter extends BasePresenter {
        void logout();
    }

    interface LogoutCallback {

        /**
         * Pairs with View.logoutSuccess, and onLogoutFailure pairs with logoutFailure.
         */
        void onLogoutSuccess();

        void onLogoutFailure(String msg);
    }
}
