/*
 * Gives ButterKnife a factory that creates a CarsLengthTypeDialogFragment_ViewBinding for the
 * given target and view source.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarsLengthTypeDialogFragment_ViewBinder implements ViewBinder<CarsLengthTypeDialogFragment> {
  @Override public Unbinder bind(Finder finder, CarsLengthTypeDialogFragment target, Object source) {
    return new CarsLengthTypeDialogFragment_ViewBinding<>(target, finder, source);
  }
}
