/*
 * Answers Butter Knife's bind request for a GoodsTypeDialogFragment by returning a new
 * GoodsTypeDialogFragment_ViewBinding as its Unbinder.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsTypeDialogFragment_ViewBinder implements ViewBinder<GoodsTypeDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsTypeDialogFragment target, Object source) {
    return new GoodsTypeDialogFragment_ViewBinding<>(target, finder, source);
  }
}
