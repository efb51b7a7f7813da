/*
 * Defines the goods-publishing screen. The Presenter receives PublishGoodsParams and clicks, and
 * PublishListener receives the DeliverGoodsSource outcome. The View exposes one click handler per
 * form field plus publish, and PublishListener adds onFinish beyond success and failure.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.PublishGoodsParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface DeliverGoodsContract {

    interface Presenter extends BasePresenter {

        void onPublish(PublishGoodsParams params);

        /**
         * Uses the fully qualified android.view.View because the nested View interface shadows the
         * simple name inside this contract.
         */
        void onClick(android.view.View view);


    }

    interface PublishListener {
        void onPublishSuccess();

        void onPublishFailure(String msg);

        /**
         * Reported apart from success and failure; this interface does not fix its order relative
         * to them.
         */
        void onFinish();
    }

    interface View extends BaseView {

        void pubishSuccess();

        void publishFailure(String msg);

        void onSendLocationClick();

        void onReceiveLocationClick();

        void onTimeClick();

        void onCarsLengthClick();

        void onCarsTypeClick();

        void onGoodsNameClick();

        void onGoodsTypeClick();

        void onWeightCapacityClick();

        void onMoneyClick();

        void onOpenCloseClick();

        void onDriverNoteClick();

        void onPublishClick();
    }
}
