/*
 * Gives Butter Knife the binding for WebStaticActivity, creating a new one on each bind call; the
 * returned Unbinder undoes it.
 */
package com.milavo.nongsutong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebStaticActivity_ViewBinder implements ViewBinder<WebStaticActivity> {
  @Override
  public Unbinder bind(Finder finder, WebStaticActivity target, Object source) {
    return new WebStaticActivity_ViewBinding<>(target, finder, source);
  }
}
