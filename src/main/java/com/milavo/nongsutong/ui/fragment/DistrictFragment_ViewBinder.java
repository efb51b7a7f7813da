/*
 * Hands the binding of a DistrictFragment to DistrictFragment_ViewBinding and returns that object
 * so the caller can unbind it later.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DistrictFragment_ViewBinder implements ViewBinder<DistrictFragment> {
  @Override
  public Unbinder bind(Finder finder, DistrictFragment target, Object source) {
    return new DistrictFragment_ViewBinding<>(target, finder, source);
  }
}
