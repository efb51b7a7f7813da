package com.talriro.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that reports the soft keyboard: the window resizes when it opens, so this layout
 * shrinking by more than a quarter of its height means the keyboard was shown, and growing back by
 * as much means it was hidden.
 */
public class SoftkeyboardLayout extends LinearLayout {

    private final List<SoftKeyboardListener> listeners = new ArrayList<SoftKeyboardListener>();

    public SoftkeyboardLayout(Context context) {
        super(context);
    }

    public SoftkeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSoftKeyboardListener(SoftKeyboardListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSoftKeyboardLsner(SoftKeyboardListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (oldh 0) is not a keyboard change.
        if (oldh == 0 || h == 0) return;
        int threshold = Math.max(h, oldh) / 4;
        if (oldh - h > threshold) {
            for (SoftKeyboardListener listener : new ArrayList<SoftKeyboardListener>(listeners)) {
                listener.onSoftKeyboardShow();
            }
        } else if (h - oldh > threshold) {
            for (SoftKeyboardListener listener : new ArrayList<SoftKeyboardListener>(listeners)) {
                listener.onSoftKeyboardHide();
            }
        }
    }
}
