/*
 * Sends a new login password through SetLoginPassWordReposity while a resetting message is shown.
 * The outcome reaches the view as onConfirmNextSuccess or onConfirmNextFailure, each called before
 * loading is hidden.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.SetLoginPasswordParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.SetLoginPassWordReposity;
import com.milavo.nongsutong.contract.SetLoginPasswordContract;

public class SetLoginPasswordPresenter extends BasePresenterImpl<SetLoginPasswordContract
        .View, SetLoginPassWordReposity> implements SetLoginPasswordContract.Presenter, SetLoginPasswordContract.SetLoginPasswordCallback {

    public SetLoginPasswordPresenter(Context context, SetLoginPasswordContract.View view, SetLoginPassWordReposity setLoginPassWordReposity) {
        super(context, view, setLoginPassWordReposity);
    }

    @Override
    public void start() {

    }

    @Override
    public void setLoginPassword(SetLoginPasswordParams setLoginPasswordParams) {
        mView.showLoading(context.getString(R.string.reseting));
        mRepository.setLoginPassword(setLoginPasswordParams,this);

    }

    @Override
    public void onSetLoginPasswordSuccess() {
        // The view is notified before hideLoading, the reverse of the order in most presenters
        // here.
        mView.onConfirmNextSuccess();
        mView.hideLoading();
    }

    @Override
    public void onSetLoginPasswordFailure(String msg) {
        // The view's failure method takes no argument, so msg is not passed on from here.
        mView.onConfirmNextFailure();
        mView.hideLoading();
    }
}
