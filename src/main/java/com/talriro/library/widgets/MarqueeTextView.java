package com.talriro.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line TextView whose text scrolls from the right edge of the screen to the left until it
 * has passed, then starts again. init must run after each setText so the new text is measured.
 */
public class MarqueeTextView extends TextView implements Runnable {

    /** Pixels moved per frame and the frame interval in ms. */
    private static final int STEP = 2;
    private static final int FRAME_DELAY = 20;

    private int screenWidth;
    private float textWidth;
    private int position;
    private boolean scrolling;

    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    /**
     * Reads the screen width and measures the current text; the next scroll starts off the right
     * edge.
     */
    public void init(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        textWidth = getPaint().measureText(getText().toString());
        position = -screenWidth;
        scrollTo(position, 0);
    }

    public void startScroll() {
        scrolling = true;
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void run() {
        if (!scrolling) return;
        position += STEP;
        // Past the text's end: start again off the right edge.
        if (position > textWidth) {
            position = -screenWidth;
        }
        scrollTo(position, 0);
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(this);
            post(this);
        }
    }

    /** The frames stop while detached and resume on the next attach. */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
