/*
 * Lets ButterKnife create a CarsTypeDialogFragment_ViewBinding for the given
 * CarsTypeDialogFragment target and view source.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarsTypeDialogFragment_ViewBinder implements ViewBinder<CarsTypeDialogFragment> {
  @Override public Unbinder bind(Finder finder, CarsTypeDialogFragment target, Object source) {
    return new CarsTypeDialogFragment_ViewBinding<>(target, finder, source);
  }
}
