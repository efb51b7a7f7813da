/*
 * Declares the data-layer fetch of an order's goods details, answered through
 * GetGoodsDetailsListener with an OrderEntity or a failure message.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.OrderGoodsInfoParams;
import com.milavo.nongsutong.contract.OrderGoodsDetailsContract;

public interface OrderGoodsDetailsSource {

    void getGoodsDetails(OrderGoodsInfoParams params, OrderGoodsDetailsContract.GetGoodsDetailsListener listener);
}
