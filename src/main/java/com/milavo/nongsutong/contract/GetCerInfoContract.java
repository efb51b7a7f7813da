/*
 * Defines the View, Presenter and GetCerInfoSource callback for loading one CerInfoEntity from
 * GetCerParams.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.CerInfoEntity;
import com.milavo.nongsutong.Entity.params.GetCerParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface GetCerInfoContract {

    interface View extends BaseView {
        void onGetCerInfoSuccess(CerInfoEntity entity);

        /**
         * Takes no message, while GetCerInfoCallback.onGetCerInfoFailure carries one, so the text
         * is lost when a failure is relayed.
         */
        void onGetCerInfoFailure();
    }

    interface Presenter extends BasePresenter {
        void getCerInfo(GetCerParams getCerParams);
    }

    interface GetCerInfoCallback {

        void onGetCerInfoSuccess(CerInfoEntity entity);

        void onGetCerInfoFailure(String msg);
    }
}
