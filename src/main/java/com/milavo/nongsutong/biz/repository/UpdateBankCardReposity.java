/*
 * Updates the member's bank card details on the server and reports back through a contract
 * callback. The params object is serialized to JSON and read back as a string map that forms the
 * POST body. Success calls onUpdateBankCardSuccess without looking at the CommonResponse, and
 * failure calls onUpdateBankCardFailure with the exception message.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.UpdateBankCardParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.UpdateBankCardSource;
import com.milavo.nongsutong.contract.UpdateBankCardInfoContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain: 修改银行卡
 */
public class UpdateBankCardReposity implements UpdateBankCardSource {
    @Override
    public void updateBankCard(UpdateBankCardParams params, final UpdateBankCardInfoContract.UpdateBankCardCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/member/bankCard/update");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.onUpdateBankCardSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // The base class handles the error first; only the message text reaches the
                // listener, not the exception.
                super.onError(request, e);
                listener.onUpdateBankCardFailure(e.getMessage());

            }
        }, true);
    }


}
