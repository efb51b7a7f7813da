/*
 * Binds a BaseFragment's status view from source through the Finder, and unbind clears it again;
 * unbind may follow a binding only once.
 */
package com.milavo.nongsutong.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.classic.common.MultipleStatusView;
import com.milavo.nongsutong.R;

/**
 * The status view is optional, so a layout without it leaves the field null.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  public BaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.multipleStatusView = finder.findOptionalViewAsType(source, R.id.multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multipleStatusView = null;

    this.target = null;
  }
}
