package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.WaitConfirmAcceptParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmRefuseParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.WaitConfirmReposity;
import com.milavo.nongsutong.contract.WaitConfirmContract;

public class WaitConfirmPresenter extends BasePresenterImpl<WaitConfirmContract.View, WaitConfirmReposity> implements WaitConfirmContract.Presenter
        ,WaitConfirmContract.RefuseCallback,WaitConfirmContract.AcceptCallback{
    public WaitConfirmPresenter(Context context, WaitConfirmContract.View view,
                                WaitConfirmReposity waitConfirmReposity) {
        super(context, view, waitConfirmReposity);
    }

    @Override
    public void refuse(WaitConfirmRefuseParams params) {

        t.showLoading(context.getString(R.string.deliver_goods_refuseing));

        k.refuse(params,this);
    }

    @Override
    public void accept(WaitConfirmAcceptParams params) {

        t.showLoading(context.getString(R.string.deliver_goods_accepting));
        k.accept(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onRefuseSuccess() {
        t.hideLoading();

        t.refuseSuccess();
    }

    @Override
    public void onRefuseFailure(String msg) {

        t.hideLoading();
        t.refuseFailure(msg);
    }

    @Override
    public void onAcceptSuccess() {
        t.hideLoading();

        t.acceptSuccess();
    }

    @Override
    public void onAcceptFailure(String msg) {

        t.hideLoading();
        t.acceptFailure(msg);
    }
}
