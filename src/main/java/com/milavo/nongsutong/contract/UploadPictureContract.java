/*
 * The view and LoginCallback share success and failure methods that deliver a UserInfoEntity or an
 * error message. UserInfoCallback reports the same two outcomes under its own method names, so one
 * class can implement it beside LoginCallback without clashes.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface UploadPictureContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
        void onLoginSuccess(UserInfoEntity userInfo);

        void onLoginFailure(String message);
    }

    interface LoginCallback {
        void onLoginSuccess(UserInfoEntity userInfo);

        void onLoginFailure(String message);
    }

    interface UserInfoCallback {
        void onUserInfoSuccess(UserInfoEntity userInfo);

        void onUserInfoFailure(String message);
    }
}
