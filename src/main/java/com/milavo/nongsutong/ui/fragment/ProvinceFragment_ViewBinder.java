/*
 * Butter Knife entry point: binding a ProvinceFragment creates its ViewBinding, which also serves
 * as the Unbinder.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProvinceFragment_ViewBinder implements ViewBinder<ProvinceFragment> {
  @Override public Unbinder bind(Finder finder, ProvinceFragment target, Object source) {
    return new ProvinceFragment_ViewBinding<>(target, finder, source);
  }
}
