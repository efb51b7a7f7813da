/*
 * Creates the view binding for an UpdateBankInfoActivity; the Unbinder it returns later clears the
 * bound views and click listeners.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateBankInfoActivity_ViewBinder implements ViewBinder<UpdateBankInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateBankInfoActivity target, Object source) {
    return new UpdateBankInfoActivity_ViewBinding<>(target, finder, source);
  }
}
