/*
 * Updates the member's head image on the server and reports back through a contract callback. The
 * params are flattened into a string map and posted to updateMember, the same endpoint
 * UserHeadPhotoReposity uses. The Integer response is received but not passed on, so the listener
 * only learns of success or gets the error message.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.UserHeadParams;
import com.milavo.nongsutong.biz.source.UpdateUserHeadSource;
import com.milavo.nongsutong.contract.UpdateUserHeadContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

public class UpdateUserHeadReposity implements UpdateUserHeadSource {
    @Override
    public void updateUserHead(UserHeadParams params, final UpdateUserHeadContract.UpdateUserHeadCallback listener) {
        Map<String, String> pram = GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        String url = Request.makeRequestUrl("v1/member/updateMember");
        OkHttpClientManager.postEnAsyn(url, pram, new BaseResultCallback<Integer >() {
            @Override
            public void onSuccessMet(Integer  object) {
                listener.onUpdateUserHeadSuccess();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                // Forwards only the message text, which may be null.
                listener.onUpdateUserHeadFailure(e.getMessage());
            }
        }, true);
    }


}
