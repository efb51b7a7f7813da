/*
 * Gives ButterKnife the complaint screen's binding by building a ComplainActivity_ViewBinding for
 * the target and source.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplainActivity_ViewBinder implements ViewBinder<ComplainActivity> {
  @Override public Unbinder bind(Finder finder, ComplainActivity target, Object source) {
    return new ComplainActivity_ViewBinding<>(target, finder, source);
  }
}
