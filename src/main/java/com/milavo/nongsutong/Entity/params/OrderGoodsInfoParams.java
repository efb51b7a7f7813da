/*
 * Holds the sourceId of the goods source linked to an order.
 */
package com.milavo.nongsutong.Entity.params;

public class OrderGoodsInfoParams {


    /**
     * sourceId : 1159c8f55b244600b4d7c2c9b0079eb8
     */
    public String sourceId;
}
