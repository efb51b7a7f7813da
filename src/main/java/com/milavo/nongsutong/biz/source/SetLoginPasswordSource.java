/*
 * Declares the data-layer call that sets the login password and reports the outcome through
 * SetLoginPasswordContract.SetLoginPasswordCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.SetLoginPasswordParams;
import com.milavo.nongsutong.contract.SetLoginPasswordContract;

public interface SetLoginPasswordSource {

    void setLoginPassword(SetLoginPasswordParams setLoginParams, SetLoginPasswordContract.SetLoginPasswordCallback callback);
}
