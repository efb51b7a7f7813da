/*
 * Fetches one goods entry's details through the repository and updates the view's loading, content
 * and error states. The presenter passes itself as the repository's callback. A request shows the
 * loading view. On success the loading view is hidden, the content view is shown and the entity is
 * handed over. On failure the loading view is hidden and an empty error text is shown.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.Entity.params.GoodsInfoDetailsParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.GoodsInfoReposity;
import com.milavo.nongsutong.contract.GoodsInfoContract;

public class GoodsInfoPresenter extends BasePresenterImpl<GoodsInfoContract.View,GoodsInfoReposity> implements GoodsInfoContract.Presenter, GoodsInfoContract.GetGoodsDetailCallback {

    public GoodsInfoPresenter(Context context, GoodsInfoContract.View v, GoodsInfoReposity r) {
        super(context, v, r);
    }

    @Override
    public void getGoodsInfo(GoodsInfoDetailsParams params) {
        mView.showLoading(context.getString(R.string.loading));
        // Passing this routes the result to onGetGoodsInfoSuccess or onGetGoodsInfoFailure.
        mRepository.getGoodsInfo(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onGetGoodsInfoSuccess(PublishGoodsReponseEntity object) {
        mView.hideLoading();
        // The content view is shown before getGoodsInfoSuccess runs, so the view fills it while it
        // is already visible.
        mView.showContentView();
        mView.getGoodsInfoSuccess(object);
    }

    @Override
    public void onGetGoodsInfoFailure(String msg) {
        mView.hideLoading();
        // The repository's msg is dropped, so the view shows an error state without the server's
        // reason.
        mView.showError("");
        mView.getGoodsInfoFailure();
    }

}
