package com.milavo.nongsutong.widget.base;

import android.view.View;

/**
 * Minor interface implemented by {@link AdapterView}s if it can accept (and
 * expose) a separate empty View.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Sets the View to show if the adapter is empty
     */
    void setEmptyView(View emptyView);

    /**
     * Lets the AdapterView reference the internal empty view if there is one.
     */
    void setEmptyViewInternal(View emptyView);
}
