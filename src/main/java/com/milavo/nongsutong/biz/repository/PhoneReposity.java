/*
 * Sends call-record parameters to the server as a fire-and-forget POST. The params object is
 * serialized to JSON with GsonUtil and flattened into a string map that becomes the form body. The
 * result is only logged, so callers get no success or failure signal.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.PhoneSource;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.LogUtil;

import java.util.Map;

/**
 * Desain: 电话的接口的实现类
 */
public class PhoneReposity implements PhoneSource {
    @Override
    public void phoneUpload(PhoneParams params) {
        // The JSON round-trip turns every field of the params object into a string entry in the
        // request map.
        Map<String, String> param = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/ad/saveCall");
        OkHttpClientManager.postEnAsyn(url, param, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                LogUtil.e("phone---upload----success");
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                LogUtil.e("phone---upload----onError");
            }
        }, true);
    }
}
