/*
 * Binds the WebView into the activity's web field after the base binding and clears it after the
 * base unbind. A layout without that id fails at bind time.
 */
package com.milavo.nongsutong.ui.activity;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class WebStaticActivity_ViewBinding<T extends WebStaticActivity> extends BaseActivity_ViewBinding<T> {
  public WebStaticActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.web = finder.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.web = null;
  }
}
