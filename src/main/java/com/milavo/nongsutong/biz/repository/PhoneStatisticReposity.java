/*
 * Reports an app-start statistic to the server without telling the caller the outcome. statistic
 * turns the params object into a string map through a JSON round-trip, posts it asynchronously to
 * the appStart endpoint, and only writes log lines on success or error.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.PhoneStatisticParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.PhoneStatisticSource;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.LogUtil;

import java.util.Map;

/**
 * Desain:电话统计的实现
 */
public class PhoneStatisticReposity implements PhoneStatisticSource {
    @Override
    public void statistic(PhoneStatisticParams params) {
        Map<String, String> param = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/app/appStart");
        OkHttpClientManager.postEnAsyn(url, param, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                LogUtil.e("phone---upload----success");
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // Runs the base callback's own error handling before logging; the exception is not
                // passed on to anyone.
                super.onError(request, e);
                LogUtil.e("phone---upload----onError");
            }
        }, true);
    }
}
