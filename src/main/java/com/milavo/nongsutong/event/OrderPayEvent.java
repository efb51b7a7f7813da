/*
 * The constructor stores sourceId exactly as given, without any check.
 */
package com.milavo.nongsutong.event;

public class OrderPayEvent {

    public String sourceId;
    
    public OrderPayEvent(String sourceId) {
        this.sourceId = sourceId;
    }
}
