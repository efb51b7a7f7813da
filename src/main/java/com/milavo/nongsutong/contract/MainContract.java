/*
 * Defines the main screen. The Presenter loads banner images through AdventrueParams and handles
 * banner and view clicks, GetBannerCallback delivers one Adventrue, and the View shows it or jumps
 * to goods delivery.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.Adventrue;
import com.milavo.nongsutong.Entity.params.AdventrueParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface MainContract {

    interface GetBannerCallback {

        void onGetBannerSuccess(Adventrue adventrue);

        void onGetBannerFailure(String msg);
    }

    interface Presenter extends BasePresenter {

        void getImageResource(AdventrueParams entity);

        /**
         * position is an int index into the banner items.
         */
        void onBannerItemClick(int position);

        /**
         * Uses the fully qualified android.view.View, since the nested View interface shadows the
         * simple name here.
         */
        void onClick(android.view.View v);
    }

    interface View extends BaseView {

        void showBanner(Adventrue adventrue);

        void jumpToDeliverGoods();
    }
}
