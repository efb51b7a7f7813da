/*
 * Loading dialog with a frame-animated icon, a message and an optional timeout. Message, text
 * color and background may be set before creation and are applied in onCreate; after setMyTiming,
 * myShow starts a TimeThread that counts down whole seconds and then posts to handler, which shows
 * toastMsg and closes the dialog if it is still showing. mydismiss clears the timing flag, so a
 * late timeout does nothing.
 */
package com.milavo.nongsutong.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.HZHApplication;

public class ProgressDialog extends AlertDialog {

    private ImageView    imageView;
    private ProgressBar  progressBar;

    private TextView     mMessageView;
    /**
     * Holds a message set before onCreate creates mMessageView; onCreate applies it.
     */
    private CharSequence mMessage       = "";
    private Context      mContext;
    /**
     * Zero means unset, so setTextColor and setBackgroundId take effect only if called before
     * onCreate.
     */
    private int          color;
    private int          backgroundId;

    private boolean      state          = false;    // 定时提示标识
    private int          time;                      // 定时时间
    private String       toastMsg;                  // 提示语
    private Handler      handler;                   // 超时后显示提示语并关闭弹框

    public ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;

    }

    public ProgressDialog(Context context) {
        // 自定义样式
        super(context, R.style.AppCompat_Dialog);
        mContext = context;

    }

    protected ProgressDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public void setMyTouchOutside(boolean isTouchOutside) {
        setCanceledOnTouchOutside(isTouchOutside);
    }

    public void setMyCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * Empty or null messages are ignored, keeping the current text.
     */
    public void setMyMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        setMessage(message);
    }

    public static ProgressDialog show(Context context, CharSequence title, CharSequence message) {
        return show(context, title, message, null);
    }

    public static ProgressDialog show(Context context, CharSequence title, CharSequence message,
            DialogInterface.OnCancelListener cancleListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(cancleListener);
        dialog.show();
        return dialog;
    }

    /**
     * 设置定时提示信息 time：超时时间 提示语
     **/

    public void setMyTiming(int time, String toastMsg) {
        state = true;
        this.time = time;
        this.toastMsg = toastMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.progress_dialog, null);
        if (backgroundId != 0) {
            view.setBackgroundResource(backgroundId);
        }
        mMessageView = (TextView) view.findViewById(android.R.id.message);

        if (color != 0) {
            mMessageView.setTextColor(color);
        }

        /**
         * 默认显示本地的加载中字样
         */
        mMessageView.setText(mContext.getString(R.string.please_wait));

        progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
        imageView = (ImageView) view.findViewById(R.id.iv_progress);

        // 开始帧动画
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();

        setContentView(view);
        if (!TextUtils.isEmpty(mMessage)) {
            setMessage(mMessage);
        }
        // Created on the thread running onCreate, so handleMessage runs there and the toast and
        // dismiss stay off the timer thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 超时时间到后的提示语; a dialog already cancelled or dismissed shows none
                if (state && isShowing()) {
                    Toast.makeText(HZHApplication.getContext(), toastMsg, Toast.LENGTH_SHORT).show();
                    mydismiss();
                }
            }
        };
    }

    /**
     * Clearing state means timing must be set again with setMyTiming before the next myShow starts
     * a timer.
     */
    public void mydismiss() {
        state = false;
        if (isShowing()) {
            dismiss();
        }
    }

    public void myShow() {
        show();
        if (state) {
            new Thread(new TimeThread(time)).start();
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        if (mMessageView != null) {
            mMessageView.setText(message);
        } else {
            mMessage = message;
        }
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public void setBackgroundId(int res) {
        this.backgroundId = res;
    }

    public void setProgressBarVisibility(int visibility) {
        // progressBar is assigned in onCreate, so call this only after the dialog has been
        // created.
        progressBar.setVisibility(visibility);
    }

    /** 计时器 **/
    public class TimeThread implements Runnable {
        int time;

        public TimeThread(int time) {
            this.time = time;
        }

        @Override
        public void run() {
            try {
                // One second per count: a time of 5 sleeps about five seconds, and a time of zero
                // or less posts at once.
                for (int i = time; i > 0; i--) {
                    Thread.sleep(1000);
                }
                Message msg = new Message();
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
