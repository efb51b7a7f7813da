/*
 * Customizes how Umeng push messages are shown and acted on as they arrive. Most overrides log
 * their own name and then defer to the UmengMessageHandler default, so behavior matches the
 * library apart from the log line. handleMessage adds one action: when a logged-in user gets a
 * message whose extra "direct" equals "0", it posts a RedPointEvent on the default EventBus. The
 * notification icons come from app drawables instead of the library defaults.
 */
package com.milavo.nongsutong.util.umeng;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.event.RedPointEvent;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginUtil;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class CustomNotisfication extends UmengMessageHandler
{
    /**
     * The "direct" codes match those in UmengUtil.CustomUmengHandler, where a click opens a
     * screen; here only ORDER_DETAILS is acted on.
     */
    private final String ORDER_DETAILS = "0"; // 跳转订单详情界面

    private final String AUTH_DETAILS = "1"; // 跳转认证详情界面

    private final String MAIN = "2"; // 跳转主界面

    private final String WAIT_CONFIRM = "3"; // 跳转待确认界面

    @Override
    public Notification getNotification(Context context, UMessage msg)
    {

        // Logs the title, custom payload and extras before the library builds the notification,
        // which helps trace what the server sent.
        LogUtil.e("notification:" + msg.title + "," + msg.custom + "," + msg.extra);
        return super.getNotification(context, msg);
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg)
    {
        super.dealWithCustomMessage(context, msg);
        LogUtil.e("自定义消息：" + msg.custom);
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg)
    {
        super.dealWithNotificationMessage(context, msg);
        LogUtil.e("dealWithNotificationMessage");
    }

    @Override
    public boolean startDownloadResourceService(Context context, UMessage msg)
    {
        LogUtil.e("startDownloadResourceService");
        return super.startDownloadResourceService(context, msg);
    }

    @Override
    public void setPrevMessage(UMessage msg)
    {
        super.setPrevMessage(msg);
        LogUtil.e("setPrevMessage");
    }

    @Override
    public boolean isInNoDisturbTime(Context context)
    {
        LogUtil.e("isInNoDisturbTime");
        return super.isInNoDisturbTime(context);
    }

    @Override
    public void handleMessage(Context context, UMessage msg)
    {
        super.handleMessage(context, msg);
        LogUtil.e("handleMessage");
        // With no extras or no "direct" among them, or while logged out, only the default handling
        // runs and no event is posted.
        if (msg.extra == null || msg.extra.get("direct") == null || !LoginUtil.isLogin(context))
        {
            return;
        }
        String direct = msg.extra.get("direct");
        String bizId = msg.extra.get("bizId");
        // Switching on a String compares with equals, so "0" from the extras matches
        // ORDER_DETAILS; any value other than "0" leaves the method without posting.
        switch (direct)
        {
            case ORDER_DETAILS:
                EventBus.getDefault().post(new RedPointEvent());
                break;
            case WAIT_CONFIRM:
               
                break;
        }
    }

    @Override
    public Uri getSound(Context context, UMessage msg)
    {
        LogUtil.e("getSound");
        return super.getSound(context, msg);
    }

    @Override
    public int getSmallIconId(Context context, UMessage msg)
    {
        LogUtil.e("getSmallIconId");
        // Skips the superclass choice and uses the icon picked by API level.
        return getSamllIconId();
    }

    private int getSamllIconId()
    {
        // Example: on API 21 or later isAll_WhiteIcon is true and icon_umeng is used; on API 19 it
        // is false and android_template is used.
        boolean isAll_WhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        return isAll_WhiteIcon ? R.drawable.icon_umeng : R.drawable.android_template;

    }

    @Override
    public int getNotificationDefaults(Context context, UMessage msg)
    {
        LogUtil.e("getNotificationDefaults");
        return super.getNotificationDefaults(context, msg);
    }

    @Override
    public Bitmap getLargeIcon(Context context, UMessage msg)
    {
        LogUtil.e("getLargeIcon");
        // Returns a bitmap decoded from app resources instead of the library's large icon.
        return getLargetIcon(context);
    }

    private Bitmap getLargetIcon(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {

        }
        // Runs on every API level and decodes a new Bitmap from android_template on each call.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.android_template);

    }

    @Override
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg)
    {
        LogUtil.e("getDismissPendingIntent");
        return super.getDismissPendingIntent(context, msg);
    }

    @Override
    public PendingIntent getClickPendingIntent(Context context, UMessage msg)
    {
        LogUtil.e("getClickPendingIntent");
        return super.getClickPendingIntent(context, msg);
    }
}
