// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the members this app calls, with a simple pull to refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds the scrolling target (the child with the app's id swipe_target, else the first child).
 * Pulling the target down while it is scrolled to its top starts refreshing: a progress bar shows
 * at the top and the refresh listener is called, as setRefreshing(true) does.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshing;
    private ProgressBar mHeader;
    private View mTarget;

    private final int mTouchSlop;
    private final int mTriggerOffset;
    private float mDownY;
    private boolean mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * true starts refreshing (once, until set back to false) and calls the refresh listener;
     * false hides the progress bar.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing) return;
        mRefreshing = refreshing;
        if (refreshing) {
            if (mHeader == null) {
                // This stub adds its own ProgressBar as the refresh header, whereas
                // SwipeToLoadLayout uses the child view with the id swipe_refresh_header that the
                // layout supplies.
                mHeader = new ProgressBar(getContext());
                addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            }
            mHeader.setVisibility(VISIBLE);
            if (mRefreshListener != null) mRefreshListener.onRefresh();
        } else if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
    }

    private View getTarget() {
        if (mTarget == null) {
            int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
            if (id != 0) mTarget = findViewById(id);
            if (mTarget == null && getChildCount() > 0 && getChildAt(0) != mHeader) mTarget = getChildAt(0);
        }
        return mTarget;
    }

    private boolean canPull() {
        View target = getTarget();
        return !mRefreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View target = getTarget();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && event.getY() - mDownY > mTouchSlop && canPull()) mDragging = true;
                if (mDragging && target != null) {
                    target.setTranslationY(Math.max(0, Math.min(2 * mTriggerOffset, (event.getY() - mDownY) / 2)));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean trigger = target != null && target.getTranslationY() >= mTriggerOffset
                            && event.getActionMasked() == MotionEvent.ACTION_UP;
                    if (target != null) target.setTranslationY(0);
                    if (trigger) setRefreshing(true);
                    return true;
                }
                break;
        }
        return false;
    }
}
