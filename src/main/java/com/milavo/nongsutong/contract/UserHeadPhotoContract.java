/*
 * Declares the presenter call that uploads PhotoParams and a view told of success or failure with
 * no message. It also declares UploadCallback, whose failure method does carry a message string.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.PhotoParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface UserHeadPhotoContract {

    interface Presenter extends BasePresenter {

        void uploadHeadPhoto(PhotoParams params);
    }

    interface View extends BaseView {
        void onUploadSuccess();

        void onUploadFailure();
    }

    /**
     * 上传图片信息
     */
    interface UploadCallback {
        void onUploadSuccess();

        void onUploadFailure(String message);
    }
}
