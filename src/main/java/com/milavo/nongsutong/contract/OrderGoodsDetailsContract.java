/*
 * Defines the order details screen. The Presenter loads details by OrderGoodsInfoParams and
 * handles clicks, GetGoodsDetailsListener delivers an OrderEntity, and the View binds it.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.Entity.params.OrderGoodsInfoParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface OrderGoodsDetailsContract {


    interface Presenter extends BasePresenter {

        void getGoodsDetails(OrderGoodsInfoParams params);

        /**
         * Uses the fully qualified android.view.View because the nested View interface shadows the
         * simple name.
         */
        void onClick(android.view.View view);
    }

    interface GetGoodsDetailsListener {

        void onGetGoodsDetailsSuccess(OrderEntity orderEntity);

        void onGetGoodsDetailsFailure(String msg);
    }

    interface View extends BaseView {
        /**
         * The View has no failure method, so a listener failure has no View counterpart here.
         */
        void bindData(OrderEntity orderEntity);
    }
}
