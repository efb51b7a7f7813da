/*
 * Deletes one published goods item through PublishedGoodsReposity, showing a deleting message
 * meanwhile. The success and failure callbacks only report the outcome to the view. Hiding loading
 * is left to onFinish, which the repository calls separately.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.DeleteGoodsParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.PublishedGoodsReposity;
import com.milavo.nongsutong.contract.PublishedGoodsContract;

public class PublishedGoodsPresenter extends BasePresenterImpl<PublishedGoodsContract.View, PublishedGoodsReposity> implements PublishedGoodsContract.Presenter, PublishedGoodsContract.DeleteCallback {

    public PublishedGoodsPresenter(Context context, PublishedGoodsContract.View t, PublishedGoodsReposity k) {
        super(context, t, k);
    }

    @Override
    public void delete(DeleteGoodsParams params) {
        mView.showLoading(context.getString(R.string.deliver_goods_deleting));
        mRepository.delete(params, this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onDeleteSuccess() {
        mView.deleteSuccess();
    }

    @Override
    public void onDeleteFailure(String msg) {
        mView.deleteFailure(msg);
    }

    /**
     * Loading is hidden only here, not in onDeleteSuccess or onDeleteFailure. The loading message
     * therefore stays until the repository calls onFinish.
     */
    @Override
    public void onFinish() {
        mView.hideLoading();
    }

}
