/*
 * Defines the login screen's View and Presenter plus the two LoginSource callbacks. Login and
 * user-info lookup both yield a UserInfoEntity, but the View has only login handlers, so a
 * user-info result has no dedicated View method.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.LoginParams;
import com.milavo.nongsutong.Entity.params.UserInfoParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface LoginContract {
    interface View extends BaseView {

        void onLoginSuccess(UserInfoEntity userInfo);

        void onLoginFailure(String msg);
    }

    interface Presenter extends BasePresenter {
        void login(LoginParams loginParams);

        void getUserInfo(UserInfoParams userInfoParams);
    }

    interface LoginCallback {
        void onLoginSuccess(UserInfoEntity userInfo);

        void onLoginFailure(String msg);
    }

    /**
     * Kept apart from LoginCallback so that LoginSource.getUserInfo is answered independently of
     * login.
     */
    interface UserInfoCallback {
        void onUserInfoSuccess(UserInfoEntity userInfo);

        void onUserInfoFailure(String msg);
    }
}
