/*
 * Defines the View, Presenter and PublishedGoodsSource callback for deleting published goods by
 * DeleteGoodsParams.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.DeleteGoodsParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface PublishedGoodsContract {

    public interface Presenter extends BasePresenter {
        void delete(DeleteGoodsParams params);
    }

    interface DeleteCallback {

        void onDeleteSuccess();

        void onDeleteFailure(String msg);

        /**
         * Reported apart from success and failure; the View has no matching method.
         */
        void onFinish();
    }

    interface View extends BaseView {

        void deleteSuccess();

        void deleteFailure(String msg);
    }
}
