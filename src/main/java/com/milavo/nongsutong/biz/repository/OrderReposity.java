/*
 * Groups three order actions: paying freight, confirming receipt and deleting an order. Each posts
 * serialized params to its own endpoint and reports to a dedicated callback. Because
 * com.squareup.okhttp.Request is imported, the app's own Request helper must be written fully
 * qualified to build URLs. Only payFreight passes a result on, a String, and it is also the only
 * call that changes the callback's setup before sending.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.ConfirmDeleteOrderParams;
import com.milavo.nongsutong.Entity.params.ConfirmPayParams;
import com.milavo.nongsutong.Entity.params.ConfirmReceiveParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.OrderSource;
import com.milavo.nongsutong.contract.OrderContract;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.Map;

public class OrderReposity implements OrderSource {

    @Override
    public void payFreight(ConfirmPayParams params, final OrderContract.PayFreightCallback listener) {
        // Payment form keys are the serialized field names of ConfirmPayParams, read back from
        // JSON with an unchecked cast.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        // The callback is held in a variable, not inlined, because it must be configured before
        // postEnAsyn receives it.
        BaseResultCallback<String> resultCallback = new BaseResultCallback<String>() {
            @Override
            public void onSuccessMet(String object) {
                // The raw String result is handed to the listener unchanged.
                listener.PayFreightSuccess(object);
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                listener.PayFreightFailure(e.getMessage());
            }
        };
        // This flag is set before the request is dispatched; no other repository here touches it,
        // so the others keep BaseResultCallback's default.
        resultCallback.setParasToJson(false);
        OkHttpClientManager.postEnAsyn(com.milavo.nongsutong.http.Request.makeRequestUrl("v1/pay/confirmPay"), paras, resultCallback, true);
    }

    @Override
    public void confirmReceive(ConfirmReceiveParams params, final OrderContract.ConfirmReceiveCallback listener) {
        // Receipt confirmation posts ConfirmReceiveParams to v1/orderInfo/confirmOrderInfo; the
        // CommonResponse body is ignored, and only success or the message is reported.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(com.milavo.nongsutong.http.Request.makeRequestUrl("v1/orderInfo/confirmOrderInfo"), paras, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.ConfirmReceiveSuccess();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                listener.ConfirmReceiveFailure(e.getMessage());
            }
        }, true);
    }

    @Override
    public void confirmDeleteOrder(ConfirmDeleteOrderParams params, final OrderContract.ConfirmDeleteOrderCallback listener) {
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        // Deletion posts to memberPublic/delete, built with the same makeRequestUrl helper; as
        // with receipt, the response body is not read.
        OkHttpClientManager.postEnAsyn(com.milavo.nongsutong.http.Request.makeRequestUrl("memberPublic/delete"), paras, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.ConfirmDeleteOrderSuccess();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // The failure text is the exception's message, which can be null.
                listener.ConfirmDeleteOrderFailure(e.getMessage());
            }
        }, true);
    }
}
