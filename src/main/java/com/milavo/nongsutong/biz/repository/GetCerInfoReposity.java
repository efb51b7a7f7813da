/*
 * Fetches a member's certification details by posting GetCerParams to
 * v1/memberCerApi/memberCerInfo, then gives the CerInfoEntity, or the error message, to a
 * GetCerInfoCallback.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.CerInfoEntity;
import com.milavo.nongsutong.Entity.params.GetCerParams;
import com.milavo.nongsutong.biz.source.GetCerInfoSource;
import com.milavo.nongsutong.contract.GetCerInfoContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

public class GetCerInfoReposity implements GetCerInfoSource {
    @Override
    public void getCerInfo(GetCerParams params, final GetCerInfoContract.GetCerInfoCallback listener) {
        // Form keys are the serialized field names of GetCerParams, obtained by a JSON round trip
        // and an unchecked cast.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/memberCerApi/memberCerInfo"), paras, new BaseResultCallback<CerInfoEntity>() {
            @Override
            public void onSuccessMet(CerInfoEntity object) {
                // The entity is forwarded as decoded, with no null check, unlike the login calls.
                listener.onGetCerInfoSuccess(object);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onGetCerInfoFailure(e.getMessage());
            }
        }, true);
    }
}
