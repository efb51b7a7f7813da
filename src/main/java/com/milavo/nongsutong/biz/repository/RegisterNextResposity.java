/*
 * Submits the second step of registration and forwards the result to a contract callback. The
 * params become a string map through a JSON round-trip and are posted asynchronously. Success or
 * failure is relayed as onconfirSuccess or onconfirFailure, and the CommonResponse content itself
 * is not read.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.RegisterNextSource;
import com.milavo.nongsutong.contract.RegisterNextContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain:注册下一步实现
 */
public class RegisterNextResposity implements RegisterNextSource {
    @Override
    public void confirmNext(ConfirmNextParams params, final RegisterNextContract.ConfirCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/member/registerNext");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.onconfirSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                // Passes only the exception message, which may be null when the exception carries
                // none.
                listener.onconfirFailure(e.getMessage());
            }
        }, true);
    }


}
