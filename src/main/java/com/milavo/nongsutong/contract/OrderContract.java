/*
 * Defines the order screen for three actions: paying freight, confirming receipt and deleting an
 * order. Each action has a Presenter method, a callback type used by OrderSource, and a success
 * and failure pair on the View.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.ConfirmDeleteOrderParams;
import com.milavo.nongsutong.Entity.params.ConfirmPayParams;
import com.milavo.nongsutong.Entity.params.ConfirmReceiveParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface OrderContract {
    /**
     * Callback methods start with a capital letter, unlike the View's lower-case methods, so
     * implementers must match each name exactly.
     */
    interface PayFreightCallback {
        /**
         * The order number here corresponds to the argument of View.payFreightSuccess.
         */
        void PayFreightSuccess(String orderNumber);

        void PayFreightFailure(String msg);
    }

    interface ConfirmReceiveCallback {
        void ConfirmReceiveSuccess();

        void ConfirmReceiveFailure(String msg);
    }

    interface ConfirmDeleteOrderCallback {
        void ConfirmDeleteOrderSuccess();

        void ConfirmDeleteOrderFailure(String msg);
    }

    interface View extends BaseView {
        void payFreightSuccess(String orderNumber);

        /**
         * Spelled payFrightFailure; implementers must override this exact name.
         */
        void payFrightFailure(String msg);

        void confirmReceiveSuccess();

        void confirmReceiveFailure(String msg);

        void confirmDeleteOrderSuccess();

        void confirmDeleteOrderFailure(String msg);

    }

    interface Presenter extends BasePresenter {
        void payFreight(ConfirmPayParams params);

        void confirmReceive(ConfirmReceiveParams params);

        void confirmDeleteOrder(ConfirmDeleteOrderParams params);
    }
}
