/*
 * Binds a MoneyDialog to the views in source by building a MoneyDialog_ViewBinding, returned as
 * its Unbinder.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyDialog_ViewBinder implements ViewBinder<MoneyDialog> {
  @Override
  public Unbinder bind(Finder finder, MoneyDialog target, Object source) {
    return new MoneyDialog_ViewBinding<>(target, finder, source);
  }
}
