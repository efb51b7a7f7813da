/*
 * Loads an order's details by posting OrderGoodsInfoParams to v1/orderInfo/queryOrderInfo, then
 * forwards the OrderEntity, or a failure text, to a GetGoodsDetailsListener.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.Entity.params.OrderGoodsInfoParams;
import com.milavo.nongsutong.biz.source.OrderGoodsDetailsSource;
import com.milavo.nongsutong.contract.OrderGoodsDetailsContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

public class OrderGoodsDetailsRepository implements OrderGoodsDetailsSource {
    @Override
    public void getGoodsDetails(OrderGoodsInfoParams params, final OrderGoodsDetailsContract.GetGoodsDetailsListener listener) {
        // Form keys are the serialized field names of the params, obtained by a JSON round trip.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/orderInfo/queryOrderInfo"), paras, new BaseResultCallback<OrderEntity>() {
            @Override
            public void onSuccessMet(OrderEntity object) {
                listener.onGetGoodsDetailsSuccess(object);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                // Unlike the sibling repositories this sends e.toString(), so the text starts with
                // the exception's class name, is followed by its message when one exists, and is
                // never null.
                listener.onGetGoodsDetailsFailure(e.toString());
            }
        }, true);

    }
}
