/*
 * Creates the binding for an OrderGoodsDetailsFragment by handing the finder, target and view
 * source to OrderGoodsDetailsFragment_ViewBinding, which is also returned as the Unbinder.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodsDetailsFragment_ViewBinder implements ViewBinder<OrderGoodsDetailsFragment> {
  @Override public Unbinder bind(Finder finder, OrderGoodsDetailsFragment target, Object source) {
    return new OrderGoodsDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
