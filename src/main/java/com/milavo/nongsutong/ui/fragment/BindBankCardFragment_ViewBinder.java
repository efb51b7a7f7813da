/*
 * Gives ButterKnife a way to bind a BindBankCardFragment: each bind call builds a new
 * BindBankCardFragment_ViewBinding and returns it as the Unbinder.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindBankCardFragment_ViewBinder implements ViewBinder<BindBankCardFragment> {
  @Override
  public Unbinder bind(Finder finder, BindBankCardFragment target, Object source) {
    return new BindBankCardFragment_ViewBinding<>(target, finder, source);
  }
}
