/*
 * Looks up the tips text view and the list inside a DanimcView's source view and stores them in
 * its fields. unbind later nulls those fields and drops the target.
 */
package com.milavo.nongsutong.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class OrderGoodsDetailsFragment$DanimcView_ViewBinding<T extends OrderGoodsDetailsFragment.DanimcView> implements Unbinder {
  protected T target;

  public OrderGoodsDetailsFragment$DanimcView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets target to null, so a second call lands here and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTips = null;
    target.rv = null;

    this.target = null;
  }
}
