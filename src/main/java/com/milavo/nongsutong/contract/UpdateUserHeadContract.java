/*
 * Declares a presenter call that submits UserHeadParams, with view and callback interfaces of
 * identical shape receiving success, or failure with a message. Because the signatures match, one
 * class can implement both interfaces.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.UserHeadParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface UpdateUserHeadContract {
    interface Presenter extends BasePresenter {
        void updateUserHead(UserHeadParams params);
    }

    interface View extends BaseView {
        void onUpdateUserHeadSuccess();

        void onUpdateUserHeadFailure(String message);
    }

    interface UpdateUserHeadCallback {
        void onUpdateUserHeadSuccess();

        void onUpdateUserHeadFailure(String message);
    }
}
