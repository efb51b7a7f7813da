/*
 * List request for a member's published goods, adding memberId to the inherited list fields.
 */
package com.milavo.nongsutong.Entity.params;

import com.milavo.nongsutong.base.BaseListRequestParams;

public class PublishedGoodsParams extends BaseListRequestParams {

    /**
     * pageSize : 10
     * pageIndex : 1
     * memberId : 2
     */
    public String memberId;
}
