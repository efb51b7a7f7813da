/*
 * Fills the bank card screen's list field after the base binding has run, and clears it on unbind
 * once the base class has done its own clearing.
 */
package com.milavo.nongsutong.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class CheckBankCardInfoActivity_ViewBinding<T extends CheckBankCardInfoActivity> extends BaseActivity_ViewBinding<T> {
  public CheckBankCardInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which may clear the shared target reference.
    T target = this.target;
    super.unbind();

    target.recyclerview = null;
  }
}
