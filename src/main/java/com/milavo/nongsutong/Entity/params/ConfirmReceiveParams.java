/*
 * Sends the orderBeforeId and sourceId pair that a confirmation needs.
 */
package com.milavo.nongsutong.Entity.params;

/**
 * 确认接单参数
 */
public class ConfirmReceiveParams {

    public String orderBeforeId;
    public String sourceId;

}
