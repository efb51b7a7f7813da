/*
 * Submits the next registration step through RegisterNextResposity, showing a committing message
 * until the repository calls back. Success and failure each hide loading before telling the view.
 * Failure forwards the repository's message.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.RegisterNextResposity;
import com.milavo.nongsutong.contract.RegisterNextContract;

public class RegisterNextPresenter extends BasePresenterImpl<RegisterNextContract.View,RegisterNextResposity> implements RegisterNextContract.Presenter, RegisterNextContract.ConfirCallback {

    public RegisterNextPresenter(Context context, RegisterNextContract.View t, RegisterNextResposity k) {
        super(context, t, k);
    }

    @Override
    public void confirmNext(ConfirmNextParams params) {
        mView.showLoading(context.getString(R.string.commiting));
        // No checks are made here; the params go to the repository as given.
        mRepository.confirmNext(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onconfirSuccess() {
        mView.hideLoading();
        mView.confirSuccess();
    }

    @Override
    public void onconfirFailure(String msg){
        mView.hideLoading();
        mView.confirFailure(msg);
    }
}
