/*
 * Declares the data-layer entry point that runs authentication and reports its outcome through an
 * AuthenContract.AuthenCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.AuthenParams;
import com.milavo.nongsutong.contract.AuthenContract;

public interface AuthenSource {

    void authen(AuthenParams authenParams, AuthenContract.AuthenCallback callback);
}
