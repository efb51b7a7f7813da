/*
 * Creates the SettingActivity_ViewBinding for the given finder, target and source and returns it
 * as the Unbinder that later clears those fields.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
