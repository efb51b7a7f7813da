/*
 * Declares the data-layer fetch of goods details, answered through GetGoodsDetailCallback with a
 * PublishGoodsReponseEntity or a failure message.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.GoodsInfoDetailsParams;
import com.milavo.nongsutong.contract.GoodsInfoContract;

public interface GoodsInfoSource {

    void getGoodsInfo(GoodsInfoDetailsParams params, GoodsInfoContract.GetGoodsDetailCallback callback);
}
