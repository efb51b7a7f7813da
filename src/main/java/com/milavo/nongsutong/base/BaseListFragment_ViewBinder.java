/*
 * Butter Knife view binder that creates a BaseListFragment_ViewBinding for the target fragment.
 */
package com.milavo.nongsutong.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListFragment_ViewBinder implements ViewBinder<BaseListFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseListFragment target, Object source) {
    return new BaseListFragment_ViewBinding<>(target, finder, source);
  }
}
