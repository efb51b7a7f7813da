/*
 * Carries either an action code or an id, and no constructor sets both.
 */
package com.milavo.nongsutong.event;

public class GoodsEvent {
    /**
     * These are the codes for the int constructor; the String constructor leaves action at 0,
     * which matches none of them.
     */
    public static final int ACTION_ACCEPT = 1;
    public static final int ACTION_REFUSE = 2;
    public static final int ACTION_DELETE = 3;
    public int action;
    public String id;

    public GoodsEvent(int action) {
        this.action = action;
    }
    public GoodsEvent(String id) {
       this.id = id;
    }
}
