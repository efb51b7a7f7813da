/*
 * Lets ButterKnife bind a CityFragment by creating its binding for the given source.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityFragment_ViewBinder implements ViewBinder<CityFragment> {
  @Override public Unbinder bind(Finder finder, CityFragment target, Object source) {
    return new CityFragment_ViewBinding<>(target, finder, source);
  }
}
