/*
 * Looks up the shared toolbar and status views of a BaseActivity from a view source and stores
 * them on the activity, then sets them back to null on unbind. Every lookup is optional, so a
 * layout lacking any of these ids leaves that field null instead of failing.
 */
package com.milavo.nongsutong.base;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.classic.common.MultipleStatusView;
import com.milavo.nongsutong.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ll_toolbar = finder.findOptionalViewAsType(source, R.id.ll_toolbar, "field 'll_toolbar'", LinearLayout.class);
    target.toolbar_title = finder.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = finder.findOptionalViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    target.toolbar_menu = finder.findOptionalViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", TextView.class);
    target.multipleStatusView = finder.findOptionalViewAsType(source, R.id.multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_toolbar = null;
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.toolbar_menu = null;
    target.multipleStatusView = null;

    // Dropping the reference here is what makes any later unbind call throw.
    this.target = null;
  }
}
