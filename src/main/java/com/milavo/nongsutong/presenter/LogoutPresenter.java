/*
 * Runs logout through LogoutReposity and shows a loading message until the repository calls back.
 * Both outcomes hide loading before telling the view, and success also reports the sign-out to
 * UmengUtil.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.LogoutReposity;
import com.milavo.nongsutong.contract.LogoutContract;
import com.milavo.nongsutong.util.umeng.UmengUtil;

public class LogoutPresenter extends BasePresenterImpl<LogoutContract.View, LogoutReposity> implements LogoutContract.Presenter, LogoutContract.LogoutCallback {
    public LogoutPresenter(Context context, LogoutContract.View t, LogoutReposity k) {
        super(context, t, k);
    }

    @Override
    public void logout() {
        mView.showLoading(context.getString(R.string.logout_ing));
        // The loading shown above ends only when onLogoutSuccess or onLogoutFailure runs.
        mRepository.logout(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onLogoutSuccess() {
        UmengUtil.onUserLogout();
        mView.hideLoading();
        mView.logoutSuccess();
    }

    @Override
    public void onLogoutFailure(String msg) {
        mView.hideLoading();
        mView.logoutFailure(msg);
    }

}
