/*
 * Loads banner data for the main screen through MainRepository and routes clicks. Only the
 * tv_deliver view leads anywhere, to the deliver-goods screen. A loaded banner goes straight to
 * the view, while a failed load only hides loading and drops the message.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;
import android.view.View;

import com.milavo.nongsutong.Entity.Adventrue;
import com.milavo.nongsutong.Entity.params.AdventrueParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.MainRepository;
import com.milavo.nongsutong.contract.MainContract;

public class MainPresenter extends BasePresenterImpl<MainContract.View, MainRepository> implements MainContract.Presenter, MainContract.GetBannerCallback {
    public MainPresenter(Context context, MainContract.View t, MainRepository k) {
        super(context, t, k);
    }

    @Override
    public void start() {
    }

    @Override
    public void getImageResource(AdventrueParams params) {
        // No loading is shown here. onGetBannerFailure still hides loading, and onGetBannerSuccess
        // does not.
        mRepository.getImageResource(params, this);
    }

    @Override
    public void onBannerItemClick(int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_deliver:
                mView.jumpToDeliverGoods();
                break;
            // Any other clicked view id is ignored.
            default:
                break;
        }
    }

    @Override
    public void onGetBannerSuccess(Adventrue adventrue) {
        mView.showBanner(adventrue);
    }

    @Override
    public void onGetBannerFailure(String msg) {
        mView.hideLoading();
    }

}
