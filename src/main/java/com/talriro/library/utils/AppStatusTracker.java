package com.talriro.library.utils;

import android.app.Application;

import com.talriro.library.constant.ConstantValue;

/**
 * Holds the app status (ConstantValue.STATUS_*). It starts at STATUS_FORCE_KILL, so a process
 * restarted by the system is seen as killed until SplashActivity sets another status.
 */
public class AppStatusTracker {

    private static AppStatusTracker instance;

    private int mAppStatus = ConstantValue.STATUS_FORCE_KILL;

    private AppStatusTracker() {
    }

    public static void init(Application application) {
        instance = new AppStatusTracker();
    }

    public static AppStatusTracker getInstance() {
        if (instance == null) {
            instance = new AppStatusTracker();
        }
        return instance;
    }

    public void setAppStatus(int status) {
        this.mAppStatus = status;
    }

    public int getmAppStatus() {
        return mAppStatus;
    }
}
