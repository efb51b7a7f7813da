/*
 * Defines the View, Presenter and RegisterNextSource callback for the confirmNext step with
 * ConfirmNextParams.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface RegisterNextContract {

    /**
     * The public modifier changes nothing, because members of an interface are implicitly public.
     */
    public interface Presenter extends BasePresenter {

        void confirmNext(ConfirmNextParams confirmNextParams);
    }


    /**
     * Implementers must match onconfirSuccess and onconfirFailure exactly as spelled.
     */
    interface ConfirCallback {

        void onconfirSuccess();

        void onconfirFailure(String msg);
    }

    public interface View extends BaseView {

        void confirSuccess();

        void confirFailure(String msg);
    }
}
