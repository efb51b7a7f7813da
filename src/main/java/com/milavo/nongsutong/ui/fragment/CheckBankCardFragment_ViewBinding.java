/*
 * Binds the bank-card fragment's RecyclerView by id when constructed, after the parent binding's
 * views, and clears that reference again on unbind, once the parent has unbound its own views.
 */
package com.milavo.nongsutong.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle_ViewBinding;

public class CheckBankCardFragment_ViewBinding<T extends CheckBankCardFragment> extends BaseFragmentWithTitle_ViewBinding<T> {
  public CheckBankCardFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Uses ButterKnife's required lookup, so a layout without this id fails here, with the quoted
    // field name in the error message.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerview = null;
  }
}
