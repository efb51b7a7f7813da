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
        t.showLoading(context.getString(R.string.receive_goods_ing));
        k.confirmReceive(params, this);
    }

    @Override
    public void payFreight(ConfirmPayParams params) {
        params.wxpayFlag = null;
        t.showLoading(context.getString(R.string.open_pay_ing));
        k.payFreight(params, this);
    }

    @Override
    public void confirmDeleteOrder(ConfirmDeleteOrderParams params) {
        t.showLoading(context.getString(R.string.deleting_order));
        k.confirmDeleteOrder(params, this);
    }

    @Override
    public void start() {
    }

    @Override
    public void ConfirmReceiveSuccess() {
        t.hideLoading();
        t.confirmReceiveSuccess();
    }

    @Override
    public void ConfirmReceiveFailure(String msg) {
        t.hideLoading();
        t.confirmReceiveFailure(msg);
    }

    @Override
    public void PayFreightSuccess(String url) {
        t.hideLoading();
        t.payFreightSuccess(url);
    }

    @Override
    public void PayFreightFailure(String msg) {
        t.hideLoading();
        t.payFrightFailure(msg);
    }

    @Override
    public void ConfirmDeleteOrderSuccess() {
        t.hideLoading();
        t.confirmDeleteOrderSuccess();
    }

    @Override
    public void ConfirmDeleteOrderFailure(String msg) {
        t.hideLoading();
        t.confirmDeleteOrderFailure(msg);
    }
}
