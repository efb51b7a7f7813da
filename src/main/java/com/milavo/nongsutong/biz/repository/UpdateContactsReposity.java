/*
 * Changes the member's contact name on the server and relays the outcome to a contract callback.
 * updateContactName converts the params into a string map through a JSON round-trip and posts it
 * asynchronously to the updateUserName endpoint. It then calls onUpdateContactsSuccess or
 * onUpdateContactsFailure, and the CommonResponse body is not inspected. The class also has a
 * standalone main that runs DES3.decode on a fixed string and prints the result.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.ContactsParams;
import com.milavo.nongsutong.Entity.response.CommonResponse;
import com.milavo.nongsutong.biz.source.UpdateContactNameSource;
import com.milavo.nongsutong.contract.UpdateContactsNameContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.security.DES3;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain: 修改联系人名称的实现
 */
public class UpdateContactsReposity implements UpdateContactNameSource {
    @Override
    public void updateContactName(ContactsParams params, final UpdateContactsNameContract.UpdateContactsCallback listener) {
        // Every field of the params object ends up as a string entry in the form body.
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/member/updateUserName");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<CommonResponse>() {
            @Override
            public void onSuccessMet(CommonResponse object) {
                listener.onUpdateContactsSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onUpdateContactsFailure(e.getMessage());

            }
        }, true);
    }


    public static void main(String[] args) throws Exception {
        String encrypted = "mq/STc52ecm5GMKrTGiwlfEfGsm3aGz2FbTa0XdrciYUwp7Aov72JP87GYauyERp7dcgFL/5YcU=";
        System.out.println(DES3.decode(encrypted));

    }
}
