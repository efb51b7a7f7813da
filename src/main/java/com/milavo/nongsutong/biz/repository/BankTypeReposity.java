/*
 * Looks up the bank type for the input held in BankInputParams by posting it to
 * v1/member/bankCard/getType, then passes the single BankCardInfo result, or the error message, to
 * a GetBankTypeCallback.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankInputParams;
import com.milavo.nongsutong.biz.source.BankTypeSource;
import com.milavo.nongsutong.contract.BankTypeContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

public class BankTypeReposity implements BankTypeSource {
    @Override
    public void getBankType(BankInputParams params, final BankTypeContract.GetBankTypeCallback listener) {
        // Uses the same JSON round trip as the other repositories: the form keys are the
        // serialized field names of the params, cast unchecked to string values.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));

        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/member/bankCard/getType"), paras, new BaseResultCallback<BankCardInfo>() {
            @Override
            public void onSuccessMet(BankCardInfo object) {
                // The result goes straight to the listener with no null check.
                listener.onGetBankTypeSuccess(object);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onGetBankTypeFailure(e.getMessage());
            }
        }, true);
    }
}
