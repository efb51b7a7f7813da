/*
 * Declares two separate data-layer requests, login and user-info lookup, each answered by its own
 * LoginContract callback type.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.LoginParams;
import com.milavo.nongsutong.Entity.params.UserInfoParams;
import com.milavo.nongsutong.contract.LoginContract;

public interface LoginSource {

    void login(LoginParams loginParams, LoginContract.LoginCallback callback);

    /**
     * Both callbacks carry a UserInfoEntity on success.
     */
    void getUserInfo(UserInfoParams userInfoParams, LoginContract.UserInfoCallback callback);
}
