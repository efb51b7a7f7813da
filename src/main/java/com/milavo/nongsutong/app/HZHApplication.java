/*
 * Process-wide setup run once when the application starts: it keeps a static reference to itself,
 * starts app status tracking, the image loader and crash reporting, then sets up push messaging
 * and the HTTPS certificates. initMet runs first in onCreate, so getContext returns the
 * application to code run by the later setup steps, and returns null before onCreate.
 */
package com.milavo.nongsutong.app;

import android.app.Application;
import android.content.Context;

import butterknife.ButterKnife;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.ImageLoaderUtil;
import com.milavo.nongsutong.util.umeng.CustomNotisfication;
import com.milavo.nongsutong.util.umeng.UmengUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.talriro.library.utils.AppStatusTracker;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;

public class HZHApplication extends Application {
    /**
     * Assigned only in initMet; holding the Application, not an Activity, keeps this static from
     * pinning a screen in memory.
     */
    private static Context context;

    @Override public void onCreate() {
        super.onCreate();
        initMet();
        ButterKnife.setDebug(false);

        // Caps how many push notifications are shown at once at MAX_DISPLAY_NUM, which is 10.
        PushAgent.getInstance(this).setDisplayNotificationNumber(Constants.MAX_DISPLAY_NUM);
        PushAgent.getInstance(this).setNotificationClickHandler(new UmengUtil.CustomUmengHandler(this));
        PushAgent.getInstance(this).setMessageHandler(new CustomNotisfication());
        PushAgent.getInstance(this).setDebugMode(false);
        UmengUtil.trunOnPush(this);
        UmengUtil.getDevice_Token(this);
        // Loads the certificates to trust for HTTPS from the raw resource https.
        OkHttpClientManager.getHttpsDelegate().setTrustCertificates(R.raw.https);
    }

    private void initMet() {
        context = this;
        AppStatusTracker.init(this);
        initImageLoader();
        // The last argument turns the crash reporter's debug mode off.
        CrashReport.initCrashReport(this, getString(R.string.bug_ak), false);
    }

    private void initImageLoader() {
        DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.nst_common_placeholder);
        // LIFO means the most recently requested image is loaded first, which suits fast
        // scrolling; denyCacheImageMultipleSizesInMemory keeps one decoded size per image in
        // memory.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(4)
                .defaultDisplayImageOptions(options)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    public static Context getContext(){
        return context;
    }
}
