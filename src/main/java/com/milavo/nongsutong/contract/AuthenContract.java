/*
 * Groups the View, Presenter and data-source callback for authentication. The Presenter accepts
 * AuthenParams, and AuthenSource reports back through AuthenCallback, whose two methods have the
 * same signatures as the View's, so a result can be passed straight on.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.AuthenParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface AuthenContract {
    interface View extends BaseView {

        void onAuthenSuccess();

        void onAuthenFailure(String msg);
    }

    interface Presenter extends BasePresenter {
        void authen(AuthenParams authenParams);

    }

    interface AuthenCallback {

        void onAuthenSuccess();
        void onAuthenFailure(String msg);
    }
}
