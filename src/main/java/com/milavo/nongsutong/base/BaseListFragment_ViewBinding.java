/*
 * Butter Knife binding that assigns the refresh layout and RecyclerView of BaseListFragment and
 * nulls them on unbind.
 */
package com.milavo.nongsutong.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> extends BaseFragment_ViewBinding<T> {
  public BaseListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Both lookups are required, so a layout missing R.id.refresh or R.id.recyclerview makes
    // binding fail.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
