/*
 * Butter Knife binder entry point that creates a SelectLocationFragment_ViewBinding to look up the
 * fragment's views from the given source.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectLocationFragment_ViewBinder implements ViewBinder<SelectLocationFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectLocationFragment target, Object source) {
    return new SelectLocationFragment_ViewBinding<>(target, finder, source);
  }
}
