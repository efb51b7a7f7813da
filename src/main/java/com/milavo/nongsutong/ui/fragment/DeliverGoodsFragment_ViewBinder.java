/*
 * Returns a DeliverGoodsFragment_ViewBinding that ButterKnife uses to wire the fragment's
 * annotated views and click handlers from the given source.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliverGoodsFragment_ViewBinder implements ViewBinder<DeliverGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, DeliverGoodsFragment target, Object source) {
    return new DeliverGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
