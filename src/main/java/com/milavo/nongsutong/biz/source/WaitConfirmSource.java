/*
 * Declares the accept and refuse actions of the wait-confirm step. Each action takes its own
 * parameter type and its own callback from WaitConfirmContract.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.WaitConfirmAcceptParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmRefuseParams;
import com.milavo.nongsutong.contract.WaitConfirmContract;

public interface WaitConfirmSource {

    void accept(WaitConfirmAcceptParams waitConfirmAcceptParams, WaitConfirmContract.AcceptCallback callback);

    void refuse(WaitConfirmRefuseParams waitConfirmRefuseParams, WaitConfirmContract.RefuseCallback callback);
}
