/*
 * Declares the data-layer fetch of app info from UpdateAppParams and delivers the result to
 * UpdateAppContract.GetAppInfoCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.UpdateAppParams;
import com.milavo.nongsutong.contract.UpdateAppContract;

public interface UpdateAppinfoSource {
    void getAppInfo(UpdateAppParams updateAppParams, UpdateAppContract.GetAppInfoCallback callback);
}
