/*
 * Gives ButterKnife its binding factory for this activity. bind builds a
 * PersonalInformationActivity_ViewBinding over source and returns it as the Unbinder.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInformationActivity_ViewBinder implements ViewBinder<PersonalInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalInformationActivity target, Object source) {
    return new PersonalInformationActivity_ViewBinding<>(target, finder, source);
  }
}
