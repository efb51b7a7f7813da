/*
 * Loads the detail of one published shipment by posting GoodsInfoDetailsParams to
 * v1/goodsQuery/queryGoodsDetailForShipper. It logs the outcome and forwards the
 * PublishGoodsReponseEntity, or the error message, to a GetGoodsDetailCallback.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.Entity.params.GoodsInfoDetailsParams;
import com.milavo.nongsutong.biz.source.GoodsInfoSource;
import com.milavo.nongsutong.contract.GoodsInfoContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.LogUtil;

import java.util.Map;

public class GoodsInfoReposity implements GoodsInfoSource {
    @Override
    public void getGoodsInfo(final GoodsInfoDetailsParams params, final GoodsInfoContract.GetGoodsDetailCallback listener) {
        // Form keys come from a JSON round trip of the params with an unchecked cast to string
        // values.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/goodsQuery/queryGoodsDetailForShipper"), paras, new BaseResultCallback<PublishGoodsReponseEntity>() {
            @Override
            public void onSuccessMet(PublishGoodsReponseEntity item) {
                // Logs id, version, orderBeforeId and driverMobile with a success marker before
                // handing the item on, so these fields are read on every successful response.
                LogUtil.e(item.id+item.version+item.orderBeforeId+item.driverMobile+"成功了");
                listener.onGetGoodsInfoSuccess(item);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // An error marker is logged first, then the base error handling runs, then the
                // listener gets the message.
                LogUtil.e("出错了");
                super.onError(request, e);
                listener.onGetGoodsInfoFailure(e.getMessage());
            }
        }, true);

    }
}
