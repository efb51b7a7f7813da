/*
 * Declares the data-layer deletion of published goods; DeleteCallback reports success or failure,
 * plus a separate onFinish.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.DeleteGoodsParams;
import com.milavo.nongsutong.contract.PublishedGoodsContract;

public interface PublishedGoodsSource {

    void delete(DeleteGoodsParams params, PublishedGoodsContract.DeleteCallback callback);
}
