/*
 * Answers pending order requests on the server: refuse rejects one, and accept creates an order
 * from it, each through its own endpoint and contract callback. Both methods serialize their
 * params into a string map via JSON, post asynchronously, type the response as plain Object and
 * discard it. Listeners therefore receive only a success signal or the exception message. The
 * methods share no state, so each call is independent.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.WaitConfirmAcceptParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmRefuseParams;
import com.milavo.nongsutong.biz.source.WaitConfirmSource;
import com.milavo.nongsutong.contract.WaitConfirmContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain:待确认货源的Reposityry 实现了WaitConfirmSource接口
 */
public class WaitConfirmReposity implements WaitConfirmSource {
    @Override
    public void refuse(WaitConfirmRefuseParams params, final WaitConfirmContract.RefuseCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        // Rejection goes to the orderBefore endpoint, whereas accept posts to orderInfo to create
        // the order.
        String url = Request.makeRequestUrl("v1/orderBefore/rejectOrderBefore");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<Object >() {
            @Override
            public void onSuccessMet(Object  object) {
                listener.onRefuseSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onRefuseFailure(e.getMessage());

            }
        }, true);
    }


    @Override
    public void accept(WaitConfirmAcceptParams params, final WaitConfirmContract.AcceptCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/orderInfo/createOrderInfo");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<Object >() {
            @Override
            public void onSuccessMet(Object  object) {
                listener.onAcceptSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // The base class handles the error first, then the listener gets the message,
                // which may be null.
                super.onError(request, e);
                listener.onAcceptFailure(e.getMessage());
            }
        }, true);

    }
}
