/*
 * Answers Butter Knife's bind request for a DriverNoteDialog by building a
 * DriverNoteDialog_ViewBinding, which also acts as its Unbinder.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DriverNoteDialog_ViewBinder implements ViewBinder<DriverNoteDialog> {
  @Override
  public Unbinder bind(Finder finder, DriverNoteDialog target, Object source) {
    return new DriverNoteDialog_ViewBinding<>(target, finder, source);
  }
}
