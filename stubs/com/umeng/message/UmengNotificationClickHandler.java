// Stand-in for the Umeng push SDK's UmengNotificationClickHandler: the hooks this app overrides, with a plain default behaviour.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

/**
 * Gets a tap on a message's notification (PushAgent.click). handleMessage opens what the
 * message's after_open asks for: the app (default), its url, an activity of the app, or a custom
 * action left to dealWithCustomAction.
 */
public class UmengNotificationClickHandler {

    public UmengNotificationClickHandler() {
    }

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.NOTIFICATION_GO_URL.equals(msg.after_open)) {
            openUrl(context, msg);
        } else if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(msg.after_open)) {
            openActivity(context, msg);
        } else if (UMessage.NOTIFICATION_GO_CUSTOM.equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    /** Starts the app's launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openUrl(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Starts the app's activity whose class name is msg.activity. */
    public void openActivity(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.activity)) {
            Intent intent = new Intent().setClassName(context, msg.activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Custom actions are the app's own business. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /** The notification was swiped away: nothing more to do. */
    public void dismissNotification(Context context, UMessage msg) {
    }

    /** There is no update service behind the stand-in. */
    public void autoUpdate(Context context, UMessage msg) {
    }
}
