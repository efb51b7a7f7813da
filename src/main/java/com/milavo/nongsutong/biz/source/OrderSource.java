/*
 * Declares three data-layer order actions: paying freight, confirming receipt and deleting an
 * order. Each action reports through its own OrderContract callback type.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.ConfirmDeleteOrderParams;
import com.milavo.nongsutong.Entity.params.ConfirmPayParams;
import com.milavo.nongsutong.Entity.params.ConfirmReceiveParams;
import com.milavo.nongsutong.contract.OrderContract;

public interface OrderSource {

    /**
     * On success the callback receives an order number string.
     */
    void payFreight(ConfirmPayParams params, OrderContract.PayFreightCallback callback);

    void confirmReceive(ConfirmReceiveParams params, OrderContract.ConfirmReceiveCallback callback);

    void confirmDeleteOrder(ConfirmDeleteOrderParams params, OrderContract.ConfirmDeleteOrderCallback callback);
}
