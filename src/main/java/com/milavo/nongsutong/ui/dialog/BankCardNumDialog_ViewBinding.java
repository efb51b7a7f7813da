/*
 * Binds the dialog's input, icon, title row and title text, and sends taps on cancel and confirm
 * to onClickEvent(View), which tells them apart by id. It holds the target itself instead of using
 * a base binding. So unbind clears the target reference last and throws IllegalStateException on a
 * second call. A lookup throws at bind time when an id is missing or has another view type.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.widget.ClearEditText;

public class BankCardNumDialog_ViewBinding<T extends BankCardNumDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; these views have no field on the dialog.
   */
  private View mCancleView;
  private View mOKView;

  public BankCardNumDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_weight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", ClearEditText.class);
    target.iv_warn = finder.findRequiredViewAsType(source, R.id.iv_warn, "field 'iv_warn'", ImageView.class);
    target.rl_1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.mCancle, "method 'onClickEvent'");
    mCancleView = view;
    // A repeat tap that arrives before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mOK, "method 'onClickEvent'");
    mOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_weight = null;
    target.iv_warn = null;
    target.rl_1 = null;
    target.tv_1 = null;

    mCancleView.setOnClickListener(null);
    mCancleView = null;
    mOKView.setOnClickListener(null);
    mOKView = null;

    // Cleared last; a null here is what the check at the top of unbind uses to detect a second
    // call.
    this.target = null;
  }
}
