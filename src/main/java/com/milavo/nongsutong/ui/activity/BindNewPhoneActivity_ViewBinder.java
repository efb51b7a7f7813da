/*
 * bind creates a BindNewPhoneActivity_ViewBinding for the activity and returns it as the Unbinder
 * that ButterKnife later calls to release the bindings.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindNewPhoneActivity_ViewBinder implements ViewBinder<BindNewPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, BindNewPhoneActivity target, Object source) {
    return new BindNewPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
