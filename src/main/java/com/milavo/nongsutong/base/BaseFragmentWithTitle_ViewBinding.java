/*
 * Extends the BaseFragment binding by also looking up the optional back, title and menu toolbar
 * views, and sets them back to null on unbind after the superclass has done its own unbinding.
 */
package com.milavo.nongsutong.base;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class BaseFragmentWithTitle_ViewBinding<T extends BaseFragmentWithTitle> extends BaseFragment_ViewBinding<T> {
  public BaseFragmentWithTitle_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar_back = finder.findOptionalViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    target.toolbar_title = finder.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_menu = finder.findOptionalViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the toolbar fields below are cleared on this
    // reference whatever the superclass does to the inherited field.
    T target = this.target;

    super.unbind();

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_menu = null;
  }
}
