/*
 * Drives the two steps of a password change, requesting a confirmation code and then submitting
 * the confirm step, by passing itself to the repository as the callback for both. Each request
 * shows a loading message first; each callback hides it and then forwards the outcome to the view.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.params.GetConfirmCodeParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.UpdatePasswordResposity;
import com.milavo.nongsutong.contract.UpdatePasswordContract;

public class UpdatePasswordPresenter extends BasePresenterImpl<UpdatePasswordContract.View, UpdatePasswordResposity> implements UpdatePasswordContract.Presenter,UpdatePasswordContract.GetConfimCodeCallback,
        UpdatePasswordContract.ConfirmNextCallback{
    public UpdatePasswordPresenter(Context context, UpdatePasswordContract.View t, UpdatePasswordResposity k) {
        super(context, t, k);
    }

    @Override
    public void getConfirmCode(GetConfirmCodeParams params) {

        mView.showLoading(context.getString(R.string.getting));
        // Passing this as callback routes the repository's result to onGetConfirmCodeSuccess or
        // onGetConfirmCodeFailure below.
        mRepository.getConfirmCode(params,this);
    }

    @Override
    public void confirmNext(ConfirmNextParams params) {

        mView.showLoading(context.getString(R.string.commiting));
        mRepository.confirmNext(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onGetConfirmCodeSuccess() {

        // Hiding comes before forwarding in all four callbacks, closing the loading message shown
        // by the request that led here.
        mView.hideLoading();
        mView.onGetConfirmCodeSuccess();
    }

    @Override
    public void onGetConfirmCodeFailure(String msg) {

        mView.hideLoading();
        mView.onGetConfirmCodeFailure(msg);

    }

    @Override
    public void onConfirmNextSuccess() {

        mView.hideLoading();
        mView.onConfirmNextSuccess();
    }

    @Override
    public void onConfirmNextFailure(String msg) {

        mView.hideLoading();
        mView.onConfirmNextFailure(msg);
    }
}
