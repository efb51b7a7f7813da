/*
 * Carries one item id; the no-argument constructor leaves id null.
 */
package com.milavo.nongsutong.event;

public class DeliverGoodsDeleteEvent {
    public String id;
    public DeliverGoodsDeleteEvent(){}
    public DeliverGoodsDeleteEvent(String id){
        this.id = id;
    }
}
