/*
 * Saves a bank card binding by posting BindBankCardParams to v1/member/bankCard/save and tells a
 * BindCallback whether it worked.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.BindBankCardParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.BindBankCardSource;
import com.milavo.nongsutong.contract.BindBankCardContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

public class BindBankCardReposity implements BindBankCardSource {
    @Override
    public void bindBankCard(BindBankCardParams params, final BindBankCardContract.BindCallback listener) {
        // Form keys come from serializing the params to JSON and reading them back as a map, with
        // an unchecked cast to string values.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/member/bankCard/save"), paras, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                // The CommonResponse body is ignored; reaching onSuccessMet is itself treated as a
                // successful bind.
                listener.onBindSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                // The listener gets only the exception's message, which is null if the exception
                // carries none.
                listener.onBindFailure(e.getMessage());
            }
        }, true);
    }
}
