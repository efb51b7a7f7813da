/*
 * Holds shared int codes for app status from -1 (force kill) to 3 (kicked out), action code 4 for
 * returning to the home tab, and a string key named for home actions.
 */
package com.talriro.library.constant;

public class ConstantValue {
    /** 强制终结APP */
    public static final int STATUS_FORCE_KILL = -1;
    /** 注销/退出 */
    public static final int    STATUS_LOGOUT          = 0;

    /** 离线状态 */
    public static final int    STATUS_OFFLINE         = 1;

    /** 在线状态 */
    public static final int    STATUS_ONLINE          = 2;
    /** 被踢下线 */
    public static final int    STATUS_KICK_OUT        = 3;

    /** 回到主页：选中第一个Tab:首页（无论所在的Activity页面有多深，通通回到首页） */
    public static final int ACTION_BACK_TO_HOME = 4;

    public static final String KEY_HOME_ACTION              = "key_home_action";
}
