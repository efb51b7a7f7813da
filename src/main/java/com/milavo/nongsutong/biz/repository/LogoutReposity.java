/*
 * Signs the member out by posting an empty form to v1/member/logout, then reports success or the
 * error message to a LogoutCallback.
 */
package com.milavo.nongsutong.biz.repository;

import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.LogoutSource;
import com.milavo.nongsutong.contract.LogoutContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.HashMap;
import java.util.Map;

public class LogoutReposity implements LogoutSource {
    @Override
    public void logout(final LogoutContract.LogoutCallback listener) {
        // No parameters are taken, so the form this method builds carries no keys.
        Map<String, String> paras = new HashMap<String, String>();
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/member/logout"), paras, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                // The CommonResponse body is not inspected; reaching onSuccessMet counts as logged
                // out.
                listener.onLogoutSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                // The failure text is only the exception's message.
                listener.onLogoutFailure(e.getMessage());
            }
        }, true);
    }
}
