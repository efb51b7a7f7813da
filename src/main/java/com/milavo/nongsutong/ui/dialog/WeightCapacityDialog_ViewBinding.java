/*
 * Wires a WeightCapacityDialog's views and click handling to the layout reached through a Finder,
 * and undoes that wiring later. The constructor assigns the dialog's four view fields. It also
 * routes clicks on the two button views to the dialog's onClickEvent, keeping those views so that
 * unbind can detach their listeners. unbind clears the fields, both listeners and finally the
 * target, so a second call throws.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.widget.ClearEditText;

public class WeightCapacityDialog_ViewBinding<T extends WeightCapacityDialog> implements Unbinder {
  protected T target;

  private View mCancleView;

  private View mOKView;

  public WeightCapacityDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks the id or holds another view type, and the
    // quoted text names the field in that error.
    target.et_weight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", ClearEditText.class);
    target.et_capacity = finder.findRequiredViewAsType(source, R.id.et_capacity, "field 'et_capacity'", ClearEditText.class);
    target.iv_warn = finder.findRequiredViewAsType(source, R.id.iv_warn, "field 'iv_warn'", ImageView.class);
    target.rl_1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.mCancle, "method 'onClickEvent'");
    mCancleView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClickEvent once.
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
    // A null target means unbind already ran, since the target is set to null only at the end of
    // this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_weight = null;
    target.et_capacity = null;
    target.iv_warn = null;
    target.rl_1 = null;

    mCancleView.setOnClickListener(null);
    mCancleView = null;
    mOKView.setOnClickListener(null);
    mOKView = null;

    this.target = null;
  }
}
