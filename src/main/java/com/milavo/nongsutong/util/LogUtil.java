package com.milavo.nongsutong.util;

import android.util.Log;

/**
 * Debug logging; set DEBUG to false to silence it.
 */
public class LogUtil {

    public static boolean DEBUG = true;
    private static final String TAG = "nongsutong";
    /** android.util.Log cuts a message at about 4 KB, so long dumps go out in pieces. */
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Logs a message of any length, split into pieces Log keeps whole.
     */
    public static void LogShitou(String msg) {
        if (!DEBUG) {
            return;
        }
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.e(TAG, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
