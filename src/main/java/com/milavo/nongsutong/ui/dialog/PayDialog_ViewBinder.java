/*
 * Binds a PayDialog by building a PayDialog_ViewBinding from source and returning it as the
 * Unbinder for later release.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayDialog_ViewBinder implements ViewBinder<PayDialog> {
  @Override
  public Unbinder bind(Finder finder, PayDialog target, Object source) {
    return new PayDialog_ViewBinding<>(target, finder, source);
  }
}
