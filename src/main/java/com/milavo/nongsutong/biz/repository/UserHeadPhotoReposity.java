/*
 * Uploads a new head photo by posting the params as a string map to the updateMember endpoint, and
 * relays the outcome to a contract callback. The JSON round-trip turns each PhotoParams field into
 * a form value. The Integer response is typed but ignored, so onUploadSuccess carries no data and
 * onUploadFailure carries only the exception message.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.PhotoParams;
import com.milavo.nongsutong.biz.source.UserHeadPhotoContractSource;
import com.milavo.nongsutong.contract.UserHeadPhotoContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

/**
 * Desain: 修改用户头像的实现类
 */
public class UserHeadPhotoReposity implements UserHeadPhotoContractSource {
    @Override
    public void uploadPhoto(PhotoParams params, final UserHeadPhotoContract.UploadCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/member/updateMember");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<Integer>() {
            @Override
            public void onSuccessMet(Integer object) {
                listener.onUploadSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onUploadFailure(e.getMessage());
            }
        }, true);
    }


}
