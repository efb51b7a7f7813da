/*
 * Butter Knife view binder that creates a BaseListFragmentBak2_ViewBinding for the target
 * fragment.
 */
package com.milavo.nongsutong.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListFragmentBak2_ViewBinder implements ViewBinder<BaseListFragmentBak2> {
  @Override
  public Unbinder bind(Finder finder, BaseListFragmentBak2 target, Object source) {
    return new BaseListFragmentBak2_ViewBinding<>(target, finder, source);
  }
}
