/*
 * Creates a WeightCapacityDialog_ViewBinding for the given dialog and view source and returns it
 * as the Unbinder that later releases those bindings.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeightCapacityDialog_ViewBinder implements ViewBinder<WeightCapacityDialog> {
  @Override public Unbinder bind(Finder finder, WeightCapacityDialog target, Object source) {
    return new WeightCapacityDialog_ViewBinding<>(target, finder, source);
  }
}
