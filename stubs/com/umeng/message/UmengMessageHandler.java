// Stand-in for the Umeng push SDK's UmengMessageHandler: the hooks this app overrides, with a plain default behaviour.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * Gets every message PushAgent.deliver hands in. By default a "custom" message goes to
 * dealWithCustomMessage and any other is shown as a notification through NotificationManager:
 * getNotification's result if a subclass returns one, else a notification built from the title,
 * text and ticker with the icon, sound, defaults and intents the other hooks give.
 */
public class UmengMessageHandler {
    private UMessage prevMessage;

    public UmengMessageHandler() {
    }

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    /** Custom messages are the app's own business: nothing is shown. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        setPrevMessage(msg);
        if (isInNoDisturbTime(context)) {
            return;
        }
        if (msg.msg_id == null) {
            msg.msg_id = UUID.randomUUID().toString();
        }
        Notification notification = getNotification(context, msg);
        if (notification == null) {
            notification = buildNotification(context, msg);
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(msg.msg_id.hashCode(), notification);
        PushAgent.getInstance(context).shown(msg);
    }

    private Notification buildNotification(Context context, UMessage msg) {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(getSmallIconId(context, msg))
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(getClickPendingIntent(context, msg))
                .setDeleteIntent(getDismissPendingIntent(context, msg));
        Bitmap largeIcon = getLargeIcon(context, msg);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        int defaults = getNotificationDefaults(context, msg);
        Uri sound = getSound(context, msg);
        if (sound != null) {
            builder.setSound(sound);
            defaults &= ~Notification.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);
        return builder.build();
    }

    /** A subclass may return its own notification; null means the default one is built. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    /** There are no resources to download for a message. */
    public boolean startDownloadResourceService(Context context, UMessage msg) {
        return false;
    }

    public void setPrevMessage(UMessage msg) {
        prevMessage = msg;
    }

    /** No quiet hours are set. */
    public boolean isInNoDisturbTime(Context context) {
        return false;
    }

    /** Null: the default notification sound. */
    public Uri getSound(Context context, UMessage msg) {
        return null;
    }

    /** The app's launcher icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_notify_chat;
    }

    public int getNotificationDefaults(Context context, UMessage msg) {
        return Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return null;
    }

    /** Swiping the notification away reaches the click handler's dismissNotification. */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        return PushAgent.notificationIntent(context, msg, false);
    }

    /** Tapping the notification reaches the click handler's handleMessage (PushAgent.click). */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        return PushAgent.notificationIntent(context, msg, true);
    }
}
