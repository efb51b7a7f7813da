/*
 * Stores one source id exactly as passed to the constructor.
 */
package com.milavo.nongsutong.event;

public class WaitReceiveEvent {

    public String sourceId;
    
    public WaitReceiveEvent(String sourceId) {
        this.sourceId = sourceId;
    }
}
