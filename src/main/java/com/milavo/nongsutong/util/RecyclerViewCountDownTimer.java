/*
 * Counts down with the platform timer and writes the time left, as minutes and seconds, into the
 * given TextView on each tick. If the view reference is null, the timer cancels itself. On finish,
 * any callback registered through setOnTickFinish runs first, and then the view is checked.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class RecyclerViewCountDownTimer extends CountDownTimer {
    private TextView buttom;
    private OnTickFinish onTickFinish;

    public RecyclerViewCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.buttom = button;
    }

    public void onTick(long millisUntilFinished) {
        if (buttom != null) {
            // Milliseconds are cut to whole seconds before formatting; for example, 125500 ms left
            // gives 125, which is shown as 2分5秒.
            buttom.setText(transferToTime(millisUntilFinished / 1000));
        } else {
            cancel();
        }
    }

    /**
     * 格式化显示的时间
     */
    public String transferToTime(long time) {
        String minutes = time / 60 + "";
        // Seconds are not zero-padded, so 65 gives 1分5秒, not 1分05秒.
        String seconds = time % 60 + "";
        return minutes + "分" + seconds + "秒";
    }

    public void onFinish() {
        if (onTickFinish != null) {
            onTickFinish.onTickFinish();
        }
        if (buttom != null) {
            LogUtil.e("------onFinish-------");
        } else {
            cancel();
        }
    }

    public void setOnTickFinish(OnTickFinish onTickFinish) {
        this.onTickFinish = onTickFinish;
    }

    public interface OnTickFinish {
        void onTickFinish();
    }
}
