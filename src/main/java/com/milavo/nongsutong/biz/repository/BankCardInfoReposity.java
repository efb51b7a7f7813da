/*
 * Fetches a member's bank card records by posting BankCardInfoParams to
 * v1/member/bankCard/getInfo, then hands the decoded list, or the error message, to a
 * GetBankInfoCallback.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankCardInfoParams;
import com.milavo.nongsutong.biz.source.BankCardInfoSource;
import com.milavo.nongsutong.contract.BankCardInfoContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.List;
import java.util.Map;

public class BankCardInfoReposity implements BankCardInfoSource {
    @Override
    public void getBankInfo(BankCardInfoParams params, final BankCardInfoContract.GetBankInfoCallback listener) {
        // The params object is turned into JSON and read back as a map, so the form keys follow
        // the serialized field names of BankCardInfoParams; the cast is unchecked and assumes
        // every value comes out as a string.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));

        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/member/bankCard/getInfo"), paras, new BaseResultCallback<List<BankCardInfo>>() {
            @Override
            public void onSuccessMet(List<BankCardInfo> object) {
                // The list is forwarded as decoded, without a null or empty check.
                listener.onGetBankInfoSuccess(object);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onGetBankInfoFailure(e.getMessage());
            }
        }, true);

    }
}
