/*
 * Gives ButterKnife the bank card screen's binding: bind builds a
 * CheckBankCardInfoActivity_ViewBinding, whose unbind later releases the view.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckBankCardInfoActivity_ViewBinder implements ViewBinder<CheckBankCardInfoActivity> {
  @Override public Unbinder bind(Finder finder, CheckBankCardInfoActivity target, Object source) {
    return new CheckBankCardInfoActivity_ViewBinding<>(target, finder, source);
  }
}
