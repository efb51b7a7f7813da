/*
 * Drives the login flow. login shows a loading message, saves the typed password into the SpUtils
 * user record, stamps the app version on the request and hands it to LoginReposity with this
 * presenter as the callback. On login success it records the member with UmengUtil and saves the
 * returned user. It then chains a second request for the full user info. Loading stays visible
 * until that second call finishes, and the view hears of success only after both requests succeed.
 * A failure in either request hides loading and reports onLoginFailure.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;
import android.os.Build;

import com.code19.library.AppUtils;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.LoginParams;
import com.milavo.nongsutong.Entity.params.UserInfoParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.LoginReposity;
import com.milavo.nongsutong.biz.repository.PhoneStatisticReposity;
import com.milavo.nongsutong.contract.LoginContract;
import com.milavo.nongsutong.util.PermissionUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.umeng.UmengUtil;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View, LoginReposity> implements LoginContract.Presenter, LoginContract.LoginCallback, LoginContract.UserInfoCallback {

    /**
     * Sends device statistics after a login. It is built with a null view, so its statistic call
     * only reaches its repository.
     */
    PhoneStatisticPresenter phoneStatisticPresenter;

    public LoginPresenter(Context context, LoginContract.View t, LoginReposity k) {
        super(context, t, k);
        phoneStatisticPresenter = new PhoneStatisticPresenter(context,null,new PhoneStatisticReposity());
    }

    @Override
    public void login(LoginParams params) {
        mView.showLoading(context.getString(R.string.logining));
        UserInfoEntity userInfoEntity = SpUtils.getInstance().getUserInfo();
        // The password is saved before the request so that onLoginSuccess can copy it back onto
        // the server result.
        userInfoEntity.password = params.password;
        SpUtils.getInstance().setUserInfo(userInfoEntity);
        params.appVersion = AppUtils.getAppVersionName(context, AppUtils.getAppPackageName(context));
        mRepository.login(params, this);
    }

    @Override
    public void getUserInfo(UserInfoParams params) {
        mRepository.getUserInfo(params, this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onLoginSuccess(UserInfoEntity result) {
        UmengUtil.onUserLogin(result.memberId);
        // The login result replaces the stored user record, so the password saved in login is
        // copied onto it first.
        result.password = SpUtils.getInstance().getUserInfo().password;

        SpUtils.getInstance().setUserInfo(result);
        UserInfoParams params = new UserInfoParams();
        params.memberId = result.memberId;
        // Chains the user info request. The loading shown in login is hidden only by
        // onUserInfoSuccess or onUserInfoFailure.
        getUserInfo(params);

        // Below Android M, permissions are granted at install, so statistics always run there;
        // from M on they run only if READ_PHONE_STATE is held. Passing null works because
        // statistic builds its own params.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M||PermissionUtil.isHasPermission(context, "android.permission.READ_PHONE_STATE")){
            phoneStatisticPresenter.statistic(null);
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        mView.hideLoading();
        mView.onLoginFailure(msg);
    }

    @Override
    public void onUserInfoSuccess(UserInfoEntity result) {
        // The user info result also replaces the stored record, so the stored token and password
        // are copied onto it before saving.
        result.token = SpUtils.getInstance().getUserInfo().token;
        result.password = SpUtils.getInstance().getUserInfo().password;
        SpUtils.getInstance().setUserInfo(result);
        mView.hideLoading();
        mView.onLoginSuccess(result);
    }

    @Override
    public void onUserInfoFailure(String msg) {
        mView.hideLoading();
        mView.onLoginFailure(msg);
    }


}
