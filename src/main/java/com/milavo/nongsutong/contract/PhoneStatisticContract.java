/*
 * Defines the View and Presenter for the phone statistic request, plus LoginCallback and
 * UserInfoCallback with the same shape as in LoginContract. PhoneStatisticSource.statistic takes
 * no callback, so that source uses neither callback type.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.PhoneStatisticParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface PhoneStatisticContract {
    interface View extends BaseView {

        /**
         * On success the View receives a UserInfoEntity.
         */
        void onStatisticSuccess(UserInfoEntity userInfo);

        void onStatisticFailure(String msg);
    }

    interface Presenter extends BasePresenter {
        void statistic(PhoneStatisticParams phoneStatisticParams);
    }

    interface LoginCallback {
        void onLoginSuccess(UserInfoEntity userInfo);

        void onLoginFailure(String msg);
    }

    interface UserInfoCallback {
        void onUserInfoSuccess(UserInfoEntity userInfo);

        void onUserInfoFailure(String msg);
    }
}
