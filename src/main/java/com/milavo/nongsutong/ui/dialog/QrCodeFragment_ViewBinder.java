/*
 * Creates the QrCodeFragment_ViewBinding that binds a QrCodeFragment's views from source and
 * returns it as the Unbinder that later releases them.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QrCodeFragment_ViewBinder implements ViewBinder<QrCodeFragment> {
  @Override
  public Unbinder bind(Finder finder, QrCodeFragment target, Object source) {
    return new QrCodeFragment_ViewBinding<>(target, finder, source);
  }
}
