/*
 * Lets a presenter request app info with UpdateAppParams and deliver the resulting
 * UpdateAppInfoEntity, or an error message, to the view.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.UpdateAppInfoEntity;
import com.milavo.nongsutong.Entity.params.UpdateAppParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface UpdateAppContract {

    interface View extends BaseView {
        void onGetAppInfoSuccess(UpdateAppInfoEntity appInfo);

        void onGetAppInfoFailure(String message);

    }

    interface Presenter extends BasePresenter {
        void getAppInfo(UpdateAppParams params);
    }

    /**
     * Declares the same two signatures as the view, so a single class may implement both
     * interfaces with one pair of methods.
     */
    interface GetAppInfoCallback {
        void onGetAppInfoSuccess(UpdateAppInfoEntity appInfo);

        void onGetAppInfoFailure(String message);
    }
}
