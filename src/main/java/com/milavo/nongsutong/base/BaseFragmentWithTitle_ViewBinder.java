/*
 * Butter Knife binder hook for BaseFragmentWithTitle; it returns a
 * BaseFragmentWithTitle_ViewBinding built from the given finder, target and source.
 */
package com.milavo.nongsutong.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragmentWithTitle_ViewBinder implements ViewBinder<BaseFragmentWithTitle> {
  @Override public Unbinder bind(Finder finder, BaseFragmentWithTitle target, Object source) {
    return new BaseFragmentWithTitle_ViewBinding<>(target, finder, source);
  }
}
