/*
 * Downloads an APK from a URL given in the start intent, shows its progress in an ongoing
 * notification, and starts installation when done. onCreate posts the first notification;
 * onStartCommand stores the URL and calls init, which enqueues an OkHttp request whose response
 * stream is saved through FileUtils.saveFile. Progress and results reach mHandler as messages
 * whose what selects the step (1 progress, 2 finished, 3 failed) and whose obj holds the
 * percentage. The url, notification and manager fields are shared between these steps and cleared
 * in onDestroy.
 */
package com.milavo.nongsutong.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RemoteViews;

import com.code19.library.SystemUtils;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.HZHApplication;
import com.milavo.nongsutong.util.FileUtils;
import com.milavo.nongsutong.util.LogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UpdateAppService extends Service {


    private String url;

    private NotificationManager notificationManager;
    /**
     * Created in onCreate and reused for every update; later steps change its contentView, flags
     * and contentIntent in place and repost it under id 0, replacing the earlier one.
     */
    private Notification myNotify = null;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e("onBind");
        return null;
    }


    /**
     * Notification.Builder.build needs API 16; the annotation tells lint the call is allowed.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("onCreate");
        // 实例化Notification
        RemoteViews rv = new RemoteViews(this.getPackageName(), R.layout.update_notification);
        rv.setViewVisibility(R.id.text_content, View.VISIBLE);
        rv.setViewVisibility(R.id.text_title, View.VISIBLE);
        rv.setProgressBar(R.id.progress, 100, 0, false);
        rv.setTextViewText(R.id.text_content, "开始下载");
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        myNotify = new Notification.Builder(this)
                .setContentText("")
                .setContent(rv)
                .setSmallIcon(getSamllIconId())
                .setWhen(System.currentTimeMillis())
                .build();
        // FLAG_NO_CLEAR keeps the notification from being dismissed while the download runs; steps
        // 2 and 3 replace it with FLAG_AUTO_CANCEL.
        myNotify.flags = Notification.FLAG_NO_CLEAR;
        // 用notificationManager的notify方法通知用户生成标题栏消息通知
        notificationManager.notify(0, myNotify);

    }

    /**
     * Built in a field initializer with no Looper, so it binds to the thread creating the service,
     * the main thread, and handleMessage runs there even though OkHttp calls back on its own
     * threads.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {
            RemoteViews rv;
            // obj must print as an integer: an Integer 42 gives "42" and then 42; a non-numeric
            // obj would throw here.
            int progress = Integer.parseInt(msg.obj.toString());
            LogUtil.e("progress:" + progress);


            // This check runs before the switch and for any what; stopSelf only schedules
            // onDestroy, so the switch below still updates the notification for this message.
            if(progress==100)
            {
                stopSelf();
                SystemUtils.installApk(HZHApplication.getContext(),new File(FileUtils.getPath()+"shipper.apk"));
            }

            switch (msg.what) {
                case 1:
                    rv = new RemoteViews(UpdateAppService.this.getPackageName(), R.layout.update_notification);
                    rv.setTextViewText(R.id.text_title, "正在下载中");
                    rv.setViewVisibility(R.id.text_content, View.VISIBLE);
                    rv.setViewVisibility(R.id.text_title, View.VISIBLE);
                    rv.setProgressBar(R.id.progress, 100, progress, false);
                    rv.setTextViewText(R.id.text_content, progress + "%");
                    myNotify.contentView = rv;
                    notificationManager.notify(0, myNotify);
                    break;
                case 2:

                    rv = new RemoteViews(UpdateAppService.this.getPackageName(), R.layout.update_notification);
                    rv.setTextViewText(R.id.text_title, "下载完成,点击安装");
                    rv.setProgressBar(R.id.progress, 100, progress, false);
                    rv.setTextViewText(R.id.text_content, progress + "%");
                    rv.setViewVisibility(R.id.text_content, View.VISIBLE);
                    rv.setViewVisibility(R.id.text_title, View.VISIBLE);
                    myNotify.contentView = rv;
                    // 设置点击事件
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The path is joined by plain concatenation, so it names the file saveFile
                    // wrote only when getPath ends with a separator.
                    intent.setDataAndType(Uri.fromFile(new File(FileUtils.getPath()+"shipper.apk")), "application/vnd.android.package-archive");
                    // Assignment, not a bitwise or, so FLAG_NO_CLEAR is dropped and tapping the
                    // notification clears it.
                    myNotify.flags = Notification.FLAG_AUTO_CANCEL;

                    // Tapping opens the package installer on the saved APK; request code 1 with
                    // flags 0 reuses a matching existing PendingIntent.
                    myNotify.contentIntent = PendingIntent.getActivity(UpdateAppService.this, 1, intent, 0);
                    notificationManager.notify(0, myNotify);
                    break;
                case 3:
                    rv = new RemoteViews(UpdateAppService.this.getPackageName(), R.layout.update_notification);
                    rv.setTextViewText(R.id.text_title, "下载失败");
                    rv.setViewVisibility(R.id.text_title, View.VISIBLE);
                    myNotify.contentView = rv;
                    myNotify.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(0, myNotify);
                    stopSelf();
                    break;
            }
            // Returning false lets Handler call its own handleMessage too, which does nothing here
            // since it is not overridden.
            return false;
        }
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("onStartCommand");
        // Each start replaces url and launches another download thread; with
        // START_REDELIVER_INTENT the intent seen here is the original one.
        url = intent.getStringExtra("key_action");
        init();
        // Restarted after a kill with its intent again (sticky would hand in null), so the download resumes.
        return START_REDELIVER_INTENT;
    }

    private int getSamllIconId() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.icon_umeng : R.drawable.android_template;
    }


    public void init() {

        // The thread only builds and enqueues the call; enqueue runs it on OkHttp's own dispatcher
        // thread, so the callbacks below report through mHandler.
        new Thread() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        e.getMessage();
                        // obj 0 parses to progress 0, so the 100 branch in handleMessage does not
                        // fire and case 3 shows the failure and stops the service.
                        mHandler.sendMessage(Message.obtain(mHandler, 3, 0));
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            if (!response.isSuccessful())
                                throw new IOException("Unexpected code " + response);
                            InputStream is = response.body().byteStream();

                            String dirPath = FileUtils.getPath();
                            // contentLength is -1 when the server sends no length; it is passed to
                            // saveFile as is, as the total for progress.
                            long max = response.body().contentLength();
                            FileUtils.saveFile(is,dirPath,"shipper.apk", mHandler,max);
                        } catch (IOException e) {
                            // OkHttp only logs what onResponse throws: close the body and fail as onFailure does.
                            response.body().close();
                            onFailure(response.request(), e);
                        }
                    }
                });
            }
        }.

                start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        url = null;
        myNotify = null;
        notificationManager = null;
        // Drops messages still queued so the handler does not run after the notification fields
        // are set to null.
        mHandler.removeCallbacksAndMessages(null);
    }
}
