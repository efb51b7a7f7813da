/*
 * Fetches ad data by posting AdventrueParams to v1/ad/queryNewAd, then passes the Adventrue
 * result, or the error message, to a GetBannerCallback.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.Adventrue;
import com.milavo.nongsutong.Entity.params.AdventrueParams;
import com.milavo.nongsutong.biz.source.MainSource;
import com.milavo.nongsutong.contract.MainContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

public class MainRepository implements MainSource {
    @Override
    public void getImageResource(AdventrueParams params, final MainContract.GetBannerCallback callback) {
        // Form keys come from a JSON round trip of AdventrueParams with an unchecked cast to
        // string values.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/ad/queryNewAd"), paras, new BaseResultCallback<Adventrue>() {
            @Override
            public void onSuccessMet(Adventrue object) {
                callback.onGetBannerSuccess(object);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                // Failure is reported after the base error handling, with only the exception
                // message.
                callback.onGetBannerFailure(e.getMessage());
            }
        }, true);

    }
}
