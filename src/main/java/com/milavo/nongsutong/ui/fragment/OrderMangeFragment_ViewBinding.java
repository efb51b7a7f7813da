/*
 * Binds the tab strip of the order management fragment after the base binding has run and clears
 * that field in unbind; a missing tab view fails the bind with the field name in its message.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment_ViewBinding;
import com.talriro.library.widgets.TabLayout;

public class OrderMangeFragment_ViewBinding<T extends OrderMangeFragment> extends BaseFragment_ViewBinding<T> {
  public OrderMangeFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tab = null;
  }
}
