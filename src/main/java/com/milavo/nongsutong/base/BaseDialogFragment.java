/*
 * Base dialog fragment that shows a title-less dialog over a transparent window, inflates the
 * subclass layout once and binds its views with Butter Knife. The inflated view is kept across
 * view recreation and is detached from its old parent before reuse. Opening the keyboard is
 * deferred through a handler so it runs after the edit field has taken focus, and dismissing the
 * dialog closes the keyboard.
 */
package com.milavo.nongsutong.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.code19.library.SystemUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Context context;
    protected Handler handler = new Handler();
    protected View rootview;//跟布局

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holo light dialog theme without a title bar, set in onCreate so it is in place before
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉背景，以免设置背景之后周边灰色框
        // Inflation and binding happen only on the first call; later calls return the same view,
        // which must first leave its old parent because a view can have only one parent.
        if (rootview == null) {
            rootview = inflater.inflate(setContentView(), container, false);
            ButterKnife.bind(this, rootview);
        } else {
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
        }
        return rootview;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        closeKeyBoard();
    }

    /**
     * layout资源，子类实现
     *
     * @return
     */
    protected abstract int setContentView();

    //监听的事件
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //开启键盘
            SystemUtils.showSoftInput(getContext());
        }
    };

    /**
     * 开启键盘
     *
     * @param editText
     */
    public void enableShowKeyBoard(final EditText editText) {
        editText.requestFocus();
        // Dropping any pending request before posting means repeated calls within 50 ms open the
        // keyboard once, 50 ms after the last call.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 50);
    }

    /**
     * 关闭窗口的时候需要关闭键盘
     */
    private void closeKeyBoard() {
        // A dialog dismissed as its screen is destroyed (a recreate) is no longer attached, and
        // no keyboard of its own is left to close.
        if (getContext() != null) SystemUtils.closeSoftInput(getContext());
    }

}
