/*
 * Answers Butter Knife's bind request for a ContactsNameDialog with a new
 * ContactsNameDialog_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.milavo.nongsutong.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactsNameDialog_ViewBinder implements ViewBinder<ContactsNameDialog> {
  @Override
  public Unbinder bind(Finder finder, ContactsNameDialog target, Object source) {
    return new ContactsNameDialog_ViewBinding<>(target, finder, source);
  }
}
