package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding of a DynamicView to the matching ViewBinding class.
 */
public final class PublishedGoodsDetailsFragment$DynamicView_ViewBinder implements ViewBinder<PublishedGoodsDetailsFragment.DynamicView> {
  @Override
  public Unbinder bind(Finder finder, PublishedGoodsDetailsFragment.DynamicView target, Object source) {
    return new PublishedGoodsDetailsFragment$DynamicView_ViewBinding<>(target, finder, source);
  }
}
