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
        t.showLoading(context.getString(R.string.commiting));
        k.confirmNext(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onconfirSuccess() {
        t.hideLoading();
        t.confirSuccess();
    }

    @Override
    public void onconfirFailure(String msg){
        t.hideLoading();
        t.confirFailure(msg);
    }
}
