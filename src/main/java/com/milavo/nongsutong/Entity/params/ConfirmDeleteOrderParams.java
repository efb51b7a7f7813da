/*
 * Names an order to delete by businessId and memberId; appType "1" and deleteType "3" are final
 * and cannot be changed.
 */
package com.milavo.nongsutong.Entity.params;

public class ConfirmDeleteOrderParams {
    /**
     * businessId : be06c258cb6d4ab8af84e08c8538aac5
     * appType : 1
     * memberId : 2
     * deleteType : 3
     */
    public String businessId;
    private final String appType = "1";
    public String memberId;
    private final String deleteType = "3";
}
