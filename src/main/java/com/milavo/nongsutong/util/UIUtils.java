package com.milavo.nongsutong.util;

import android.os.SystemClock;

import com.milavo.nongsutong.app.HZHApplication;

public class UIUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * True when called again within 500 ms of the last accepted click; such a click does not
     * restart the interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static String getString(int resId) {
        return HZHApplication.getContext().getResources().getString(resId);
    }
}
