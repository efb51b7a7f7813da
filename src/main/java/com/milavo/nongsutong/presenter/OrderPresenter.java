/*
 * Handles three order actions: confirming receipt, paying freight and deleting an order. Each
 * follows one pattern: show an action-specific loading message, call OrderReposity with this
 * presenter as the callback, then in the matching success or failure callback hide loading and
 * forward to the view. All three use the same view, so they share one loading indicator.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.ConfirmDeleteOrderParams;
import com.milavo.nongsutong.Entity.params.ConfirmPayParams;
import com.milavo.nongsutong.Entity.params.ConfirmReceiveParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.OrderReposity;
import com.milavo.nongsutong.contract.OrderContract;

public class OrderPresenter extends BasePresenterImpl<OrderContract.View, OrderReposity> implements OrderContract.Presenter, OrderContract.ConfirmReceiveCallback, OrderContract.PayFreightCallback, OrderContract
        .ConfirmDeleteOrderCallback {
    public OrderPresenter(Context context, OrderContract.View t, OrderReposity k) {
        super(context, t, k);
    }

    @Override
    public void confirmReceive(ConfirmReceiveParams params) {
        mView.showLoading(context.getString(R.string.receive_goods_ing));
        mRepository.confirmReceive(params, this);
    }

    @Override
    public void payFreight(ConfirmPayParams params) {
        // wxpayFlag is cleared to null before the request, whatever the caller set.
        params.wxpayFlag = null;
        mView.showLoading(context.getString(R.string.open_pay_ing));
        mRepository.payFreight(params, this);
    }

    @Override
    public void confirmDeleteOrder(ConfirmDeleteOrderParams params) {
        mView.showLoading(context.getString(R.string.deleting_order));
        mRepository.confirmDeleteOrder(params, this);
    }

    @Override
    public void start() {
    }

    @Override
    public void ConfirmReceiveSuccess() {
        mView.hideLoading();
        mView.confirmReceiveSuccess();
    }

    @Override
    public void ConfirmReceiveFailure(String msg) {
        mView.hideLoading();
        mView.confirmReceiveFailure(msg);
    }

    /**
     * The url comes from the repository and is passed to the view unchanged.
     */
    @Override
    public void PayFreightSuccess(String url) {
        mView.hideLoading();
        mView.payFreightSuccess(url);
    }

    @Override
    public void PayFreightFailure(String msg) {
        mView.hideLoading();
        mView.payFrightFailure(msg);
    }

    @Override
    public void ConfirmDeleteOrderSuccess() {
        mView.hideLoading();
        mView.confirmDeleteOrderSuccess();
    }

    @Override
    public void ConfirmDeleteOrderFailure(String msg) {
        mView.hideLoading();
        mView.confirmDeleteOrderFailure(msg);
    }
}
