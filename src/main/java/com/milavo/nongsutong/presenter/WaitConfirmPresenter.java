/*
 * Handles accepting or refusing an item awaiting confirmation: each action shows its own loading
 * text and sends the params to the repository with this presenter as callback. The matching
 * success or failure callback hides the loading before calling the view.
 */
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

        mView.showLoading(context.getString(R.string.deliver_goods_refuseing));

        // The result returns through onRefuseSuccess or onRefuseFailure; accept uses the separate
        // onAccept pair, so each action has its own callbacks.
        mRepository.refuse(params,this);
    }

    @Override
    public void accept(WaitConfirmAcceptParams params) {

        mView.showLoading(context.getString(R.string.deliver_goods_accepting));
        mRepository.accept(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onRefuseSuccess() {
        mView.hideLoading();

        mView.refuseSuccess();
    }

    @Override
    public void onRefuseFailure(String msg) {

        mView.hideLoading();
        // The repository's message goes to the view unchanged, as in acceptFailure below.
        mView.refuseFailure(msg);
    }

    @Override
    public void onAcceptSuccess() {
        mView.hideLoading();

        mView.acceptSuccess();
    }

    @Override
    public void onAcceptFailure(String msg) {

        mView.hideLoading();
        mView.acceptFailure(msg);
    }
}
