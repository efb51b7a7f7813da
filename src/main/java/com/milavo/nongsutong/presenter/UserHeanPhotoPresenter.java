/*
 * Forwards a head-photo upload to the repository with itself as callback and relays the outcome to
 * the view. No loading indicator is shown, and the failure message from the repository is not
 * handed on; the view's failure method is called without it.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.PhotoParams;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.UserHeadPhotoReposity;
import com.milavo.nongsutong.contract.UserHeadPhotoContract;

public class UserHeanPhotoPresenter extends BasePresenterImpl<UserHeadPhotoContract.View, UserHeadPhotoReposity> implements UserHeadPhotoContract.Presenter, UserHeadPhotoContract.UploadCallback {

    public UserHeanPhotoPresenter(Context context, UserHeadPhotoContract.View view, UserHeadPhotoReposity userHeadPhotoReposity) {
        super(context, view, userHeadPhotoReposity);
    }

    @Override
    public void uploadHeadPhoto(PhotoParams params) {
        mRepository.uploadPhoto(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onUploadSuccess() {

        mView.onUploadSuccess();
    }

    @Override
    public void onUploadFailure(String msg) {

        mView.onUploadFailure();
    }
}
