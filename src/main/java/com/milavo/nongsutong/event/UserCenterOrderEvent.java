/*
 * Carries one order-list code that is fixed at construction and read through getType.
 */
package com.milavo.nongsutong.event;

public class UserCenterOrderEvent {
    /**
     * The constructor accepts any int without checking it against these three codes.
     */
    public final static int WAIT_CONFIRM = 1;
    public final static int HAS_FINISHED = 2; //已完成

    public final static int ORDER_ALL = 3;  //全部单
    private int type;

    public int getType() {
        return type;
    }
    public UserCenterOrderEvent(int type) {
        this.type = type;
    }
}
