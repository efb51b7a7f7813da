/*
 * Wraps Umeng analytics and push. The tracking methods come in resume/pause pairs. An activity
 * without fragments records both its page and its session, while an activity hosting fragments
 * records only the session and lets each fragment record its own page. The push methods enable or
 * disable PushAgent, cache the registration id in SpUtils when registration finishes, and read it
 * back with a fallback to the library. CustomUmengHandler handles notification clicks, opening a
 * screen chosen by the message's "direct" extra for a logged-in user.
 */
package com.milavo.nongsutong.util.umeng;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.milavo.nongsutong.HomeActivity;
import com.milavo.nongsutong.event.UmengWaitConfirmEvent;
import com.milavo.nongsutong.ui.activity.AuthenticationActivity;
import com.milavo.nongsutong.ui.activity.OrderGoodsDetailsActivity;
import com.milavo.nongsutong.ui.activity.PublishedGoodsDetailsActivity;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class UmengUtil {

    /**
     * Must be paired with onPauseActivityWithoutFragment using the same activityName, so the page
     * end matches this page start.
     */
    public static void onResumeActivityWithoutFragment(Context context, String activityName) {
        MobclickAgent.onPageStart(activityName);
        MobclickAgent.onResume(context);
    }

    public static void onPauseActivityWithoutFragment(Context context, String activityName) {
        MobclickAgent.onPageEnd(activityName);
        MobclickAgent.onPause(context);
    }

    /**
     * Records the session only; page names come from onResumeFragment in the hosted fragments.
     */
    public static void onResumeActivityWithFragment(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onResumeFragment(String fragmentName) {
        MobclickAgent.onPageStart(fragmentName);
    }

    public static void onPauseActivityWithFragment(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onPauseFragment(String fragmentName) {
        MobclickAgent.onPageEnd(fragmentName);
    }

    /**
     * Analytics recorded after this call are attributed to uid until onUserLogout signs the
     * profile off.
     */
    public static void onUserLogin(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    public static void onUserLogout() {
        MobclickAgent.onProfileSignOff();
    }


    /**
     * 打开推送
     */
    public static void trunOnPush(Context mcontext) {
        PushAgent mPushAgent = PushAgent.getInstance(mcontext);
        // Enables push only when it is off, so calling this again while enabled registers nothing
        // and the callback does not run.
        if (!mPushAgent.isEnabled()) {
            mPushAgent.enable(new IUmengRegisterCallback() {

                @Override
                public void onRegistered(String registrationId) {
                    // new Handler() binds to the Looper of the thread running onRegistered, so
                    // saving is queued on that thread after the callback returns.
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            LogUtil.e("device_token=" + registrationId);
                            // Stored so that getDevice_Token can return it without asking the
                            // library.
                            saveDevice_Token(registrationId);

                        }
                    });
                }
            });
        }
    }

    /**
     * 关闭推送
     */
    public static void trunOffPush(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Disables push only when it is enabled; the cached token in SpUtils is left in place.
        if (mPushAgent.isEnabled()) {
            mPushAgent.disable();
        }
    }


    /**
     * 初始化
     */
    public static void initPush(Context mContext) {

        PushAgent.getInstance(mContext).setPushCheck(false); // 默认你没有集成这个检查model
        PushAgent.getInstance(mContext).onAppStart(); // 统计收到推送数.
    }

    private static String getDevice_TokenBy(Context mcontext) {
        return UmengRegistrar.getRegistrationId(mcontext);
    }

    private static void saveDevice_Token(String device_token) {
        SpUtils.getInstance().setDevice_Token(device_token);
    }

    /**
     * Prefers the token saved at registration. When SpUtils holds null or an empty string it asks
     * UmengRegistrar, and that fallback value is not saved back.
     */
    public static String getDevice_Token(Context mcontext) {
        String device_token = SpUtils.getInstance().getDeviceToken();
        if (TextUtils.isEmpty(device_token)) {
            device_token = getDevice_TokenBy(mcontext);
        }
        LogUtil.e("divce_token:" + device_token);
        return device_token;
    }

    /**
     * Handles taps on push notifications; after the default click handling, handleMessage opens a
     * screen picked by the extra "direct".
     */
    public static class CustomUmengHandler extends UmengNotificationClickHandler {
        private final String ORDER_DETAILS = "0"; // 跳转订单详情界面

        private final String AUTH_DETAILS = "1"; // 跳转认证详情界面

        private final String MAIN = "2"; // 跳转主界面

        private final String WAIT_CONFIRM = "3"; // 跳转待确认界面

        private final Context context;

        public CustomUmengHandler(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            super.dealWithCustomAction(context, msg);
            LogUtil.e("dealWithCustomAction，" + msg.custom);
        }

        @Override
        public void openUrl(Context context, UMessage msg) {
            super.openUrl(context, msg);
            LogUtil.e("openUrl");
        }

        @Override
        public void openActivity(Context context, UMessage msg) {
            super.openActivity(context, msg);
            LogUtil.e("openActivity");
        }

        @Override
        public void launchApp(Context context, UMessage msg) {
            // After the default launch it also runs dealWithCustomAction, which calls the
            // superclass action handler again and logs msg.custom.
            super.launchApp(context, msg);
            dealWithCustomAction(context, msg);
            LogUtil.e("launchApp");
        }

        @Override
        public void handleMessage(Context context, UMessage msg) {
            super.handleMessage(context, msg);
            LogUtil.e("handleMessage");
            // With no extras or no "direct" among them, or while logged out, the click gets only the
            // default handling and no screen is opened.
            if (msg.extra == null || msg.extra.get("direct") == null || !LoginUtil.isLogin(context)) {
                return;
            }
            String direct = msg.extra.get("direct");
            String bizId = msg.extra.get("bizId");
            Intent jumpdIntent = null;
            // "0" opens order details and "3" opens published goods details, both passing bizId as
            // key_action. "1" opens authentication and "2" the home screen, without bizId. Any
            // other value opens nothing.
            switch (direct) {
                case ORDER_DETAILS:
                    jumpdIntent = new Intent(context, OrderGoodsDetailsActivity.class);
                    // NEW_TASK lets startActivity work from a non-Activity context; CLEAR_TOP
                    // finishes the activities above the target if it is already in the task.
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // bizId comes from the same extras and is null when the message has no "bizId"
                    // key.
                    jumpdIntent.putExtra("key_action", bizId);
                    context.startActivity(jumpdIntent);
                    break;
                case AUTH_DETAILS:
                    jumpdIntent = new Intent(context, AuthenticationActivity.class);
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(jumpdIntent);
                    break;
                case WAIT_CONFIRM:
                    // 刷新UI
                    EventBus.getDefault().post(new UmengWaitConfirmEvent());
                    // The UmengWaitConfirmEvent is posted before this activity starts, so screens
                    // already subscribed can refresh independently of it.
                    jumpdIntent = new Intent(context, PublishedGoodsDetailsActivity.class);
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    jumpdIntent.putExtra("key_action", bizId);
                    context.startActivity(jumpdIntent);
                    break;
                case MAIN:
                    jumpdIntent = new Intent(context, HomeActivity.class);
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    jumpdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(jumpdIntent);
                    break;
            }
        }

        @Override
        public void dismissNotification(Context context, UMessage msg) {
            super.dismissNotification(context, msg);
            LogUtil.e("dismissNotification");
        }

        @Override
        public void autoUpdate(Context context, UMessage msg) {
            super.autoUpdate(context, msg);
            LogUtil.e("autoUpdate");
        }


    }

}
