/*
 * Builds a new PublishedGoodsDetailsFragment_ViewBinding for each bind call on target and source;
 * the caller keeps the returned Unbinder to undo the binding.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishedGoodsDetailsFragment_ViewBinder implements ViewBinder<PublishedGoodsDetailsFragment> {
  @Override public Unbinder bind(Finder finder, PublishedGoodsDetailsFragment target, Object source) {
    return new PublishedGoodsDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
