/*
 * Creates the ModifyPasswordNextActivity_ViewBinding that binds the activity's views from the
 * given source, and returns it as the Unbinder used later to release them.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPasswordNextActivity_ViewBinder implements ViewBinder<ModifyPasswordNextActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyPasswordNextActivity target, Object source) {
    return new ModifyPasswordNextActivity_ViewBinding<>(target, finder, source);
  }
}
