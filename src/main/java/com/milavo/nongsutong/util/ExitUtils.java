package com.milavo.nongsutong.util;

import android.os.Handler;
import android.os.Looper;

/**
 * "Press back again to exit": isExit is true for three seconds after doExitInThreeSecond.
 */
public class ExitUtils {

    private boolean isExit;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isExit() {
        return isExit;
    }

    public void doExitInThreeSecond() {
        isExit = true;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExit = false;
            }
        }, 3000);
    }
}
