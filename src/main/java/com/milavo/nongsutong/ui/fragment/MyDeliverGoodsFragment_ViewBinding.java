/*
 * Binds MyDeliverGoodsFragment's tab bar by id after the base binding runs, throwing if it is
 * missing or not a TabLayout, and sets it back to null on unbind.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment_ViewBinding;
import com.talriro.library.widgets.TabLayout;

public class MyDeliverGoodsFragment_ViewBinding<T extends MyDeliverGoodsFragment> extends BaseFragment_ViewBinding<T> {

  public MyDeliverGoodsFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout
        .class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();
    target.tab = null;
  }
}
