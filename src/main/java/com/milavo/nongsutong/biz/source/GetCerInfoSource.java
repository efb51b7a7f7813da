/*
 * Declares the data-layer fetch of a CerInfoEntity from GetCerParams, answered through
 * GetCerInfoCallback with the entity or a failure message.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.GetCerParams;
import com.milavo.nongsutong.contract.GetCerInfoContract;

public interface GetCerInfoSource {

    void getCerInfo(GetCerParams params, GetCerInfoContract.GetCerInfoCallback callback);
}
