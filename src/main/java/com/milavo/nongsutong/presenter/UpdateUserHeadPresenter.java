/*
 * Uploads a new user avatar through the repository, showing an uploading message while the request
 * runs and passing itself as the callback that receives the result. Unlike the other presenters
 * here, both callbacks notify the view first and hide the loading indicator afterwards.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.UserHeadParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.UpdateUserHeadReposity;
import com.milavo.nongsutong.contract.UpdateUserHeadContract;

public class UpdateUserHeadPresenter extends BasePresenterImpl<UpdateUserHeadContract.View, UpdateUserHeadReposity> implements UpdateUserHeadContract.Presenter, UpdateUserHeadContract.UpdateUserHeadCallback {
    public UpdateUserHeadPresenter(Context context, UpdateUserHeadContract.View view, UpdateUserHeadReposity updateUserHeadReposity) {
        super(context, view, updateUserHeadReposity);
    }

    @Override
    public void updateUserHead(UserHeadParams params) {
        mView.showLoading(context.getString(R.string.head_uploading));
        // Results come back through onUpdateUserHeadSuccess or onUpdateUserHeadFailure, the only
        // places that hide the loading shown above.
        mRepository.updateUserHead(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onUpdateUserHeadSuccess() {
        mView.onUpdateUserHeadSuccess();
        mView.hideLoading();
    }

    @Override
    public void onUpdateUserHeadFailure(String msg) {

        mView.onUpdateUserHeadFailure(msg);
        mView.hideLoading();
    }
}
