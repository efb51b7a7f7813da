/*
 * Refuses a pending confirmation by orderBeforeId, passing the updating user, the version and the
 * source shipper's id.
 */
package com.milavo.nongsutong.Entity.params;

public class WaitConfirmRefuseParams {

    /**
     * orderBeforeId : f6f5f7fedb484003a89a8f532a99c4be
     * updateUserId : 6
     * version : GS20180425162431179692
     * sourceShipperId : 242
     */
    public String orderBeforeId;
    public String updateUserId;
    public String version;
    public String sourceShipperId;

}
