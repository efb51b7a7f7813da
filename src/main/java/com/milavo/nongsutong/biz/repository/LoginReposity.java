/*
 * Handles sign-in and profile lookup for a member. Both methods serialize their params into a
 * form, post to v1/member/login or v1/member/memberInfo, and decode a UserInfoEntity. Each treats
 * a null entity as a failure with an empty message, so the success callbacks never receive null.
 */
package com.milavo.nongsutong.biz.repository;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.LoginParams;
import com.milavo.nongsutong.Entity.params.UserInfoParams;
import com.milavo.nongsutong.biz.source.LoginSource;
import com.milavo.nongsutong.contract.LoginContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.Map;

public class LoginReposity implements LoginSource {
    @Override
    public void login(LoginParams params, final LoginContract.LoginCallback listener) {
        // Login form keys are the serialized field names of LoginParams, obtained by a JSON round
        // trip and an unchecked cast.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/member/login"), paras, new BaseResultCallback<UserInfoEntity>() {
            @Override
            public void onSuccessMet(UserInfoEntity object) {
                // A call that succeeds at the transport level but decodes to no user becomes
                // onLoginFailure(""), so the listener must allow for an empty message as well as a
                // network error text.
                if (object == null) {
                    listener.onLoginFailure("");
                } else {
                    listener.onLoginSuccess(object);
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onLoginFailure(e.getMessage());
            }
        }, true);
    }

    @Override
    public void getUserInfo(UserInfoParams params, final LoginContract.UserInfoCallback listener) {
        // Follows the same pattern as login, aimed at the member info endpoint with
        // UserInfoParams.
        Map<String, String> paras = (Map<String, String>) GsonUtil.jsonToMap(GsonUtil.objectToJson(params));
        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/member/memberInfo"), paras, new BaseResultCallback<UserInfoEntity>() {
            @Override
            public void onSuccessMet(UserInfoEntity object) {
                // A null profile becomes onUserInfoFailure with an empty string, not a success
                // with null.
                if (object == null) {
                    listener.onUserInfoFailure("");
                } else {
                    listener.onUserInfoSuccess(object);
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onUserInfoFailure(e.getMessage());
            }
        }, true);
    }
}
