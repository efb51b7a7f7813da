/*
 * Gives ButterKnife a way to bind a CheckBankCardFragment: each bind call builds a new
 * CheckBankCardFragment_ViewBinding and returns it as the Unbinder that later releases the views.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckBankCardFragment_ViewBinder implements ViewBinder<CheckBankCardFragment> {
  @Override
  public Unbinder bind(Finder finder, CheckBankCardFragment target, Object source) {
    return new CheckBankCardFragment_ViewBinding<>(target, finder, source);
  }
}
