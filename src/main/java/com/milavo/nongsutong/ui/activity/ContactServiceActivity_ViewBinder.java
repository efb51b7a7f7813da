/*
 * Gives ButterKnife the contact screen's binding; bind creates a
 * ContactServiceActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactServiceActivity_ViewBinder implements ViewBinder<ContactServiceActivity> {
  @Override public Unbinder bind(Finder finder, ContactServiceActivity target, Object source) {
    return new ContactServiceActivity_ViewBinding<>(target, finder, source);
  }
}
