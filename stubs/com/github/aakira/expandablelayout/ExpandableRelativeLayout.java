// Stand-in for the expandable-layout library's ExpandableRelativeLayout: only the members this app calls.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that starts collapsed (GONE) and is shown by expand(), hidden by collapse().
 * As in the library, where the state changes when the animation ends, isExpanded() reports the new
 * state only once the main thread has run the posted change, so right after toggle() it still
 * gives the old state.
 */
public class ExpandableRelativeLayout extends RelativeLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean expanded;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        setVisibility(VISIBLE);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                expanded = true;
            }
        });
    }

    public void collapse() {
        setVisibility(GONE);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                expanded = false;
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }
}
