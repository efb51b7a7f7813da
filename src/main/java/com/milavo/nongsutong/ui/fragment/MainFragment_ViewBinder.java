/*
 * Creates the ButterKnife binding that fills MainFragment's view fields from the given source;
 * bind is its only entry.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFragment_ViewBinder implements ViewBinder<MainFragment> {
  @Override public Unbinder bind(Finder finder, MainFragment target, Object source) {
    return new MainFragment_ViewBinding<>(target, finder, source);
  }
}
