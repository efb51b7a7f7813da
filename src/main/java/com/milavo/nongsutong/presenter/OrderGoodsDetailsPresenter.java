/*
 * Fetches one order's goods details and hands them to the view. getGoodsDetails shows a loading
 * message and passes this presenter as the listener. On success it hides loading, switches the
 * view to its content and binds the OrderEntity. On failure it hides loading and shows the error
 * message instead of the content.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;
import android.view.View;

import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.Entity.params.OrderGoodsInfoParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.OrderGoodsDetailsRepository;
import com.milavo.nongsutong.contract.OrderGoodsDetailsContract;

public class OrderGoodsDetailsPresenter extends BasePresenterImpl<OrderGoodsDetailsContract.View,
        OrderGoodsDetailsRepository> implements OrderGoodsDetailsContract.Presenter,
        OrderGoodsDetailsContract.GetGoodsDetailsListener {
    public OrderGoodsDetailsPresenter(Context context, OrderGoodsDetailsContract.View view, OrderGoodsDetailsRepository orderGoodsDetailsRepository) {
        super(context, view, orderGoodsDetailsRepository);
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getGoodsDetails(OrderGoodsInfoParams params) {
        mView.showLoading(context.getString(R.string.loading));
        mRepository.getGoodsDetails(params, this);
    }

    @Override
    public void onGetGoodsDetailsSuccess(OrderEntity result) {
        mView.hideLoading();
        // The content view is switched on before bindData fills it.
        mView.showContentView();
        mView.bindData(result);
    }

    @Override
    public void onGetGoodsDetailsFailure(String msg) {
        mView.hideLoading();
        mView.showError(msg);
    }
}
