/*
 * Declares the data-layer fetch of banner images, which delivers an Adventrue object or a failure
 * message to GetBannerCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.AdventrueParams;
import com.milavo.nongsutong.contract.MainContract;

public interface MainSource {

    void getImageResource(AdventrueParams params, MainContract.GetBannerCallback callback);
}
