/*
 * Creates the ButterKnife binding that fills MyDeliverGoodsFragment's tab field from the given
 * source view or activity.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDeliverGoodsFragment_ViewBinder implements ViewBinder<MyDeliverGoodsFragment> {
  @Override public Unbinder bind(Finder finder, MyDeliverGoodsFragment target, Object source) {
    return new MyDeliverGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
