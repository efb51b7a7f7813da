/*
 * Creates the OrderMangeFragment binding, which sets the tab strip field and is returned as the
 * Unbinder that later clears it.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderMangeFragment_ViewBinder implements ViewBinder<OrderMangeFragment> {
  @Override public Unbinder bind(Finder finder, OrderMangeFragment target, Object source) {
    return new OrderMangeFragment_ViewBinding<>(target, finder, source);
  }
}
