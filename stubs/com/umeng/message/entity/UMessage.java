// Stand-in for the Umeng push SDK's UMessage: the fields the app and this stand-in read.
package com.umeng.message.entity;

import java.util.Map;

/**
 * A push message as the push service hands it in. Tests build one, fill the public fields and pass
 * it to {@code PushAgent.deliver} (arrival) or {@code PushAgent.click} (tap on its notification).
 */
public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    /** Set by PushAgent.deliver when left null; it ties a shown notification back to its message. */
    public String msg_id;
    /** "notification" shows a notification; "custom" goes to dealWithCustomMessage only. */
    public String display_type = DISPLAY_TYPE_NOTIFICATION;
    public String ticker;
    public String title;
    public String text;
    public String custom;
    /** What a tap does by default: "go_app", "go_url" (url), "go_activity" (activity) or "go_custom". */
    public String after_open = NOTIFICATION_GO_APP;
    public String url;
    public String activity;
    /** Key/value extras, e.g. "direct" and "bizId" for this app. May be null. */
    public Map<String, String> extra;

    public UMessage() {
    }
}
