/*
 * ButterKnife's binder entry point for DanimcView: bind passes the target, finder and source to a
 * new binding object, which does the actual view lookups.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodsDetailsFragment$DanimcView_ViewBinder implements ViewBinder<OrderGoodsDetailsFragment.DanimcView> {
  @Override
  public Unbinder bind(Finder finder, OrderGoodsDetailsFragment.DanimcView target, Object source) {
    return new OrderGoodsDetailsFragment$DanimcView_ViewBinding<>(target, finder, source);
  }
}
