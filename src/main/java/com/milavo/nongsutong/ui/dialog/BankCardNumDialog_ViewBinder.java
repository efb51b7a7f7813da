/*
 * Creates the binding that ties a BankCardNumDialog's views and clicks to the given source; the
 * returned Unbinder undoes it.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardNumDialog_ViewBinder implements ViewBinder<BankCardNumDialog> {
  @Override
  public Unbinder bind(Finder finder, BankCardNumDialog target, Object source) {
    return new BankCardNumDialog_ViewBinding<>(target, finder, source);
  }
}
