/*
 * Butter Knife binder hook that wires a BaseActivity's views by returning a new
 * BaseActivity_ViewBinding for the given finder and source.
 */
package com.milavo.nongsutong.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
