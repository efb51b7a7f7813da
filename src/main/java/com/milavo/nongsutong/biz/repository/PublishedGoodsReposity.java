/*
 * Deletes a published goods listing on the server and reports back through the contract's delete
 * callback. The params are turned into a string map, posted asynchronously, and the response body
 * is ignored because the callback is typed as plain Object.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.DeleteGoodsParams;
import com.milavo.nongsutong.biz.source.PublishedGoodsSource;
import com.milavo.nongsutong.contract.PublishedGoodsContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain:已发布的货源的  Repository
 */
public class PublishedGoodsReposity implements PublishedGoodsSource {
    @Override
    public void delete(DeleteGoodsParams params, final PublishedGoodsContract.DeleteCallback listener) {
        Map<String, String> prams = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/goodsUpdate/deleteById");
        OkHttpClientManager.postEnAsyn(url, prams, new BaseResultCallback<Object>() {
            @Override
            public void onSuccessMet(Object object) {
                // onFinish follows the success call, and the error path also ends with onFinish,
                // so the listener gets a closing notification whichever way the request ends.
                listener.onDeleteSuccess();
                listener.onFinish();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onDeleteFailure(e.getMessage());
                listener.onFinish();
            }
        }, true);
    }


}
