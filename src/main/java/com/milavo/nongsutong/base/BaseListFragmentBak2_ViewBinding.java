/*
 * Butter Knife binding that looks up the swipe layout and RecyclerView of BaseListFragmentBak2 and
 * clears them again on unbind.
 */
package com.milavo.nongsutong.base;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milavo.nongsutong.R;

public class BaseListFragmentBak2_ViewBinding<T extends BaseListFragmentBak2> extends BaseFragment_ViewBinding<T> {
  public BaseListFragmentBak2_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // An optional lookup, so a missing swipe_refresh view gives null instead of an error, matching
    // the null checks in the fragment.
    target.swipeToLoadLayout = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The superclass views are unbound first, then this class's fields are cleared.
    super.unbind();

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
