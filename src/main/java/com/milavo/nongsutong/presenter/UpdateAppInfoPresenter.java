/*
 * Asks UpdateAppInfoReposity for the app's update information and hands the resulting
 * UpdateAppInfoEntity or failure message to the view. A loading indicator is shown for the
 * duration and hidden on either outcome before the view is told.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.UpdateAppInfoEntity;
import com.milavo.nongsutong.Entity.params.UpdateAppParams;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.UpdateAppInfoReposity;
import com.milavo.nongsutong.contract.UpdateAppContract;

public class UpdateAppInfoPresenter extends BasePresenterImpl<UpdateAppContract.View, UpdateAppInfoReposity> implements UpdateAppContract.Presenter, UpdateAppContract.GetAppInfoCallback {
    public UpdateAppInfoPresenter(Context context, UpdateAppContract.View t, UpdateAppInfoReposity k) {
        super(context, t, k);
    }

    @Override
    public void getAppInfo(UpdateAppParams params) {
        // Unlike the other presenters, this one uses no string resource for the loading text.
        mView.showLoading("");
        mRepository.getAppInfo(params, this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onGetAppInfoSuccess(UpdateAppInfoEntity result) {
        mView.hideLoading();
        mView.onGetAppInfoSuccess(result);
    }

    @Override
    public void onGetAppInfoFailure(String msg) {
        mView.hideLoading();
        mView.onGetAppInfoFailure(msg);
    }
}
