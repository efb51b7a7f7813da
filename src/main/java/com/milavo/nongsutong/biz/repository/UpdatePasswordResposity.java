/*
 * Drives the password-reset flow against two server endpoints and reports each step through its
 * own contract callback. getConfirmCode requests a verification code and confirmNext submits the
 * next step. Both serialize their params into a string map via JSON, post asynchronously, ignore
 * the CommonResponse body and relay only success or the exception message. The two calls share no
 * state in this class, so any ordering between them is up to the caller.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.params.GetConfirmCodeParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.UpdatePasswordSource;
import com.milavo.nongsutong.contract.UpdatePasswordContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain: 修改密码
 */
public class UpdatePasswordResposity implements UpdatePasswordSource {
    @Override
    public void getConfirmCode(GetConfirmCodeParams params, final UpdatePasswordContract.GetConfimCodeCallback listener) {
        // Going from object to JSON to map turns each params field into a string form value.
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/member/getVerifyCode");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.onGetConfirmCodeSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onGetConfirmCodeFailure(e.getMessage());
            }
        }, true);
    }

    @Override
    public void confirmNext(ConfirmNextParams params, final UpdatePasswordContract.ConfirmNextCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        // ConfirmNextParams is the same type RegisterNextResposity posts, but here it goes to the
        // find-or-reset-password endpoint instead of registerNext.
        String url = Request.makeRequestUrl("v1/member/findPasswordOrResetPasswordNext");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.onConfirmNextSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onConfirmNextFailure(e.getMessage());
            }
        }, true);
    }


}
