/*
 * Gives ButterKnife the binding for a SetPayPasswordActivity: bind wraps the target, finder and
 * source in a new SetPayPasswordActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPayPasswordActivity_ViewBinder implements ViewBinder<SetPayPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPayPasswordActivity target, Object source) {
    return new SetPayPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
