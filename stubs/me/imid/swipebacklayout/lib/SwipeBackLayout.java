// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): only the members this app calls; it has no swipe gesture.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the gesture switch of an activity and finishes it on request. It is not put into the
 * activity's window, so the activity's layout stays as it is.
 */
public class SwipeBackLayout extends FrameLayout {
    private final Activity activity;
    private boolean enable = true;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /**
     * Finishes the activity (with no slide-out animation).
     */
    public void scrollToFinishActivity() {
        activity.finish();
    }
}
