/*
 * Returns a new ModifyPhoneNextActivity_ViewBinding for the target and source, which is the
 * Unbinder later used to release the bindings.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPhoneNextActivity_ViewBinder implements ViewBinder<ModifyPhoneNextActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyPhoneNextActivity target, Object source) {
    return new ModifyPhoneNextActivity_ViewBinding<>(target, finder, source);
  }
}
