/*
 * Answers Butter Knife's bind request for a GoodsNameDialog with a new
 * GoodsNameDialog_ViewBinding, which is returned as the Unbinder.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsNameDialog_ViewBinder implements ViewBinder<GoodsNameDialog> {
  @Override
  public Unbinder bind(Finder finder, GoodsNameDialog target, Object source) {
    return new GoodsNameDialog_ViewBinding<>(target, finder, source);
  }
}
