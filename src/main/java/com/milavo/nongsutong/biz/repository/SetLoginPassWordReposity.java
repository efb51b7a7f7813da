/*
 * Sets or updates the user's login password on the server and reports the outcome to a contract
 * callback. The params are flattened into a string map by a JSON round-trip and posted
 * asynchronously to the registerOrUpdatePassword endpoint. Success notifies
 * onSetLoginPasswordSuccess without reading the CommonResponse, and failure passes the exception
 * message.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.SetLoginPasswordParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.SetLoginPasswordSource;
import com.milavo.nongsutong.contract.SetLoginPasswordContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain:  设置登录密码
 */
public class SetLoginPassWordReposity implements SetLoginPasswordSource {
    @Override
    public void setLoginPassword(SetLoginPasswordParams workerParams, final SetLoginPasswordContract.SetLoginPasswordCallback listener) {
        Map<String, String> params = GsonUtil.jsonToMap(GsonUtil.objectToJson(workerParams));
        String url = Request.makeRequestUrl("v1/member/registerOrUpdatePassword");
        OkHttpClientManager.postEnAsyn(url, params, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.onSetLoginPasswordSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // Lets the base callback handle the error first, then forwards the message, which
                // may be null.
                super.onError(request, e);
                listener.onSetLoginPasswordFailure(e.getMessage());
            }
        }, true);
    }

}
