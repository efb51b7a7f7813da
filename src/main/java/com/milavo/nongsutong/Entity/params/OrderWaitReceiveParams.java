/*
 * Paged request for a shipper's orders that adds to BaseListRequestParams' list fields.
 * orderStatus is a String, so STATUS_WAIT_RECEIVE or STATUS_FINISHED must become text, such as
 * "1".
 */
package com.milavo.nongsutong.Entity.params;

import com.milavo.nongsutong.base.BaseListRequestParams;

public class OrderWaitReceiveParams extends BaseListRequestParams {
    public static final int STATUS_WAIT_RECEIVE = 1;//待接单 未完成
    public static final int STATUS_FINISHED = 2; //已完成

    /**
     * shipperMemberId : 6
     * page : 1
     * pageSize : 10
     * orderStatus : 1
     */
    public String shipperMemberId;
    public String orderStatus;
}
