/*
 * Defines the View, Presenter and GoodsInfoSource callback for loading goods details as a
 * PublishGoodsReponseEntity from GoodsInfoDetailsParams.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.Entity.params.GoodsInfoDetailsParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface GoodsInfoContract {

    interface View extends BaseView {
        /**
         * Pairs with the callback's onGetGoodsInfoSuccess, although the names differ by the on
         * prefix.
         */
        void getGoodsInfoSuccess(PublishGoodsReponseEntity information);

        /**
         * Has no message parameter, unlike the callback's failure method.
         */
        void getGoodsInfoFailure();
    }

    interface Presenter extends BasePresenter {
        void getGoodsInfo(GoodsInfoDetailsParams goodsInfoDetailsParams);
    }


    interface GetGoodsDetailCallback {

        void onGetGoodsInfoSuccess(PublishGoodsReponseEntity information);

        void onGetGoodsInfoFailure(String msg);
    }
}
