/*
 * Creates the binding for a BankInputNoDiloag from the given source; the returned Unbinder clears
 * it again.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankInputNoDiloag_ViewBinder implements ViewBinder<BankInputNoDiloag> {
  @Override
  public Unbinder bind(Finder finder, BankInputNoDiloag target, Object source) {
    return new BankInputNoDiloag_ViewBinding<>(target, finder, source);
  }
}
