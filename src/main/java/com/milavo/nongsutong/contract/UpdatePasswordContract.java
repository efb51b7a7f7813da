/*
 * Covers two requests: asking for a confirmation code with GetConfirmCodeParams, and submitting
 * ConfirmNextParams. The view receives success or failure for both requests, and each request also
 * has its own callback interface. Every failure method on the view and on the callbacks carries a
 * message string.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.params.GetConfirmCodeParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface UpdatePasswordContract {
    interface Presenter extends BasePresenter {
        void getConfirmCode(GetConfirmCodeParams params);
        void confirmNext(ConfirmNextParams params);
    }

    interface View extends BaseView {
        void onGetConfirmCodeSuccess();

        void onGetConfirmCodeFailure(String message);

        void onConfirmNextSuccess();

        void onConfirmNextFailure(String message);
    }

    interface GetConfimCodeCallback {
        void onGetConfirmCodeSuccess();

        void onGetConfirmCodeFailure(String message);
    }

    interface ConfirmNextCallback {
        void onConfirmNextSuccess();

        void onConfirmNextFailure(String message);
    }
}
