/*
 * Creates an UpdateAppDialog_ViewBinding for the given dialog and view source and hands it back as
 * the Unbinder that later releases those bindings.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateAppDialog_ViewBinder implements ViewBinder<UpdateAppDialog> {
  @Override public Unbinder bind(Finder finder, UpdateAppDialog target, Object source) {
    return new UpdateAppDialog_ViewBinding<>(target, finder, source);
  }
}
