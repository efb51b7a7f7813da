// Stand-in for the Umeng push SDK's PushAgent: the members this app calls, plus deliver/click for tests (no push service).
package com.umeng.message;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the handlers and settings the app gives it, makes and stores a device token on enable, and
 * hands messages to those handlers. There is no push service: a test (or a caller standing in for the
 * service) hands a message in with {@link #deliver(UMessage)} and a tap on it with {@link #click(UMessage)}.
 * Tapping or swiping away a notification shown by the default UmengMessageHandler also reaches the
 * click handler, through a broadcast this agent listens for.
 */
public class PushAgent {
    static final String PREFS = "umeng_push_stand_in";
    static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_ENABLED = "enabled";
    private static final String TAG = "PushAgent";

    static final String EXTRA_MSG_ID = "umeng_msg_id";
    private static final String ACTION_CLICK = ".umeng.NOTIFICATION_CLICK";
    private static final String ACTION_DISMISS = ".umeng.NOTIFICATION_DISMISS";

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private int displayNotificationNumber;
    private boolean debugMode;
    /** Messages whose notification is on screen, by msg_id, oldest first. */
    private final Map<String, UMessage> shown = new HashMap<>();
    private final Deque<String> shownOrder = new ArrayDeque<>();

    /** One agent per application context (a new one when the application object changes, as between tests). */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    private PushAgent(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(context.getPackageName() + ACTION_CLICK);
        filter.addAction(context.getPackageName() + ACTION_DISMISS);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                UMessage msg = forget(intent.getStringExtra(EXTRA_MSG_ID));
                if (msg == null) {
                    return;
                }
                if (intent.getAction().endsWith(ACTION_CLICK)) {
                    click(msg);
                } else {
                    clickHandler().dismissNotification(PushAgent.this.context, msg);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** At most this many notifications stay on screen; the oldest is removed first. 0 = no limit. */
    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /** When on, delivered messages are logged. */
    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** The real SDK checks its manifest entries here; there is nothing to check. */
    public void setPushCheck(boolean check) {
    }

    /** The real SDK counts app starts for its statistics; there is no statistics service. */
    public void onAppStart() {
    }

    public boolean isEnabled() {
        return prefs(context).getBoolean(KEY_ENABLED, false);
    }

    /**
     * Turns push on and registers: the device token is made once per install (random, UUID-based),
     * stored, and handed to the callback on the main thread.
     */
    public void enable(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString(KEY_DEVICE_TOKEN, "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString(KEY_DEVICE_TOKEN, token).putBoolean(KEY_ENABLED, true).apply();
        final String registrationId = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegistered(registrationId);
            }
        });
    }

    /** Turns push off: deliver drops messages until enable is called again. The token is kept. */
    public void disable() {
        prefs(context).edit().putBoolean(KEY_ENABLED, false).apply();
    }

    /**
     * Hands a message in as the push service would: the message handler set by the app (or the
     * default one) gets handleMessage. Call on the main thread. Returns false, doing nothing, while
     * push is disabled.
     */
    public boolean deliver(UMessage msg) {
        if (!isEnabled()) {
            return false;
        }
        if (debugMode) {
            Log.d(TAG, "deliver " + msg.msg_id + ": " + msg.title);
        }
        (messageHandler != null ? messageHandler : new UmengMessageHandler()).handleMessage(context, msg);
        return true;
    }

    /** A tap on the message's notification: the click handler set by the app (or the default one) gets handleMessage. */
    public void click(UMessage msg) {
        forget(msg.msg_id);
        clickHandler().handleMessage(context, msg);
    }

    private UmengNotificationClickHandler clickHandler() {
        return clickHandler != null ? clickHandler : new UmengNotificationClickHandler();
    }

    /** Called by UmengMessageHandler after it showed msg's notification; enforces the display number. */
    void shown(UMessage msg) {
        if (shown.put(msg.msg_id, msg) == null) {
            shownOrder.addLast(msg.msg_id);
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        while (displayNotificationNumber > 0 && shownOrder.size() > displayNotificationNumber) {
            String oldest = shownOrder.removeFirst();
            shown.remove(oldest);
            nm.cancel(oldest.hashCode());
        }
    }

    private UMessage forget(String msgId) {
        if (msgId == null) {
            return null;
        }
        shownOrder.remove(msgId);
        return shown.remove(msgId);
    }

    /** The broadcast a tap (click true) or a swipe on msg's notification sends back to this agent. */
    static PendingIntent notificationIntent(Context context, UMessage msg, boolean click) {
        Intent intent = new Intent(context.getPackageName() + (click ? ACTION_CLICK : ACTION_DISMISS));
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG_ID, msg.msg_id);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        int requestCode = msg.msg_id == null ? 0 : msg.msg_id.hashCode() * 2 + (click ? 0 : 1);
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
