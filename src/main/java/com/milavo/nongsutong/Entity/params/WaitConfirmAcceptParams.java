/*
 * Accepts a pending confirmation, naming the source, the orderBeforeId and the shipper member.
 */
package com.milavo.nongsutong.Entity.params;

public class WaitConfirmAcceptParams {


    /**
     * sourceId : ca372f1b110d415ea06e992b1106f2be
     * orderBeforeId : 57a07e5a99804bd2bf16afe6fa84b686
     * shipperMemberId : 231
     */
    public String sourceId;
    public String orderBeforeId;
    public String shipperMemberId;
}
