/*
 * Asks the server for app version information and hands the result to a contract callback. The
 * params become a string map and are posted asynchronously to the version-check endpoint. The
 * callback is typed UpdateAppInfoEntity, and that object is passed unchanged to
 * onGetAppInfoSuccess.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.UpdateAppInfoEntity;
import com.milavo.nongsutong.Entity.params.UpdateAppParams;
import com.milavo.nongsutong.biz.source.UpdateAppinfoSource;
import com.milavo.nongsutong.contract.UpdateAppContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain: 更新的实现
 */
public class UpdateAppInfoReposity implements UpdateAppinfoSource {
    @Override
    public void getAppInfo(UpdateAppParams params, final UpdateAppContract.GetAppInfoCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/app/checkAppVesion");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<UpdateAppInfoEntity>() {
            @Override
            public void onSuccessMet(UpdateAppInfoEntity object) {
                // The entity goes to the listener as received; no null check is made here.
                listener.onGetAppInfoSuccess(object);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onGetAppInfoFailure(e.getMessage());

            }
        }, true);
    }
}
