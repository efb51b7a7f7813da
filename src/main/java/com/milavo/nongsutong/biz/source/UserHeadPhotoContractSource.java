/*
 * Declares the data-layer photo upload from PhotoParams, which reports its outcome through
 * UserHeadPhotoContract.UploadCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.PhotoParams;
import com.milavo.nongsutong.contract.UserHeadPhotoContract;

public interface UserHeadPhotoContractSource {

    void uploadPhoto(PhotoParams photoParams, UserHeadPhotoContract.UploadCallback callback);
}
