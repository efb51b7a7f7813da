/*
 * Declares a parameterless data-layer logout that reports success or failure through
 * LogoutCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.contract.LogoutContract;

public interface LogoutSource {

    void logout(LogoutContract.LogoutCallback callback);
}
