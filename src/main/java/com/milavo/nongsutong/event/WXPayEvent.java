/*
 * Carries a flag string; the no-argument constructor leaves it null.
 */
package com.milavo.nongsutong.event;

public class WXPayEvent {

    public String wxpayFlag;
    public WXPayEvent() {
        
    }
    public WXPayEvent(String wxpayFlag) {
        this.wxpayFlag = wxpayFlag;
    }
}
