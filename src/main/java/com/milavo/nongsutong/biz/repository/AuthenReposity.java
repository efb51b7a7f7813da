/*
 * Builds the form for a member certification submission from AuthenParams, posts it asynchronously
 * to v1/memberCerApi/saveCerInfo, and reports the outcome to an AuthenContract.AuthenCallback.
 * Required fields are always put, and optional image URLs only when non-empty. The Integer the
 * server returns is dropped, so the caller learns only of success or gets the failure message.
 */
package com.milavo.nongsutong.biz.repository;

import android.text.TextUtils;

import com.milavo.nongsutong.Entity.params.AuthenParams;
import com.milavo.nongsutong.biz.source.AuthenSource;
import com.milavo.nongsutong.contract.AuthenContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.HashMap;
import java.util.Map;

public class AuthenReposity implements AuthenSource {
    @Override
    public void authen(AuthenParams params, final AuthenContract.AuthenCallback listener) {
        // Mandatory keys are put unconditionally, and HashMap accepts null values, so a missing
        // memberId, idCard or cerStatus still appears as a key mapped to null instead of being
        // left out.
        Map<String, String> paras = new HashMap<String, String>();
        paras.put("memberId", params.memberId);
        paras.put("realName", params.realName);
        paras.put("userType", params.userType);
        paras.put("idCard", params.idCard);
        paras.put("idCardUrl_z", params.idCardUrl_z);
        paras.put("idCardUrl_f", params.idCardUrl_f);
        // certificFrom is a fixed literal, not taken from params, so every submission made here
        // sends the same value.
        paras.put("certificFrom", "1");
        // TextUtils.isEmpty is true for both null and "", so each optional URL is sent only when
        // it holds at least one character; to the server, an empty string and an absent field look
        // the same.
        if (!TextUtils.isEmpty(params.bzlUrl)) {
            paras.put("bzlUrl", params.bzlUrl);
        }
        if (!TextUtils.isEmpty(params.visitingCardUrl)) {
            paras.put("visitingCardUrl", params.visitingCardUrl);
        }
        if (!TextUtils.isEmpty(params.doorUrl)) {
            paras.put("doorUrl", params.doorUrl);
        }
        if (!TextUtils.isEmpty(params.groupCardUrl)) {
            paras.put("groupCardUrl", params.groupCardUrl);
        }
        paras.put("cerStatus", params.cerStatus);
        if (!TextUtils.isEmpty(params.iconUrl)) {
            paras.put("iconUrl", params.iconUrl);
        }

        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/memberCerApi/saveCerInfo"), paras, new BaseResultCallback<Integer>() {
            @Override
            public void onSuccessMet(Integer object) {
                listener.onAuthenSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // The base handling runs before the listener is told, so whatever
                // BaseResultCallback does on error has already happened when onAuthenFailure is
                // called.
                super.onError(request, e);
                listener.onAuthenFailure(e.getMessage());
            }
        }, true);
    }
}
