/*
 * Declares the data-layer publish call for goods; the listener receives success or failure, plus a
 * separate onFinish notification.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.PublishGoodsParams;
import com.milavo.nongsutong.contract.DeliverGoodsContract;

public interface DeliverGoodsSource {
    void publishGoods(PublishGoodsParams params, DeliverGoodsContract.PublishListener listener);
}
