/*
 * Creates a ModifyPayPasswordNextActivity_ViewBinding for the target and source. That object binds
 * the views and click handlers and is returned as the Unbinder that releases them.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPayPasswordNextActivity_ViewBinder implements ViewBinder<ModifyPayPasswordNextActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyPayPasswordNextActivity target, Object source) {
    return new ModifyPayPasswordNextActivity_ViewBinding<>(target, finder, source);
  }
}
