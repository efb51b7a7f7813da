/*
 * Fills a GoodsNameDialog's text field, warning icon and content block from a source. It connects
 * the cancel and OK buttons, through debounced listeners, to onClickEvent. The button views are
 * kept in private fields so that unbind can detach them. unbind nulls the dialog's fields, clears
 * both listeners and drops the target. A second unbind throws IllegalStateException, and a missing
 * required id fails during construction.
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

public class GoodsNameDialog_ViewBinding<T extends GoodsNameDialog> implements Unbinder {
  protected T target;

  /**
   * The cancel button view, kept only for unbind.
   */
  private View view2131689997;

  private View view2131689998;

  public GoodsNameDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_weight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", ClearEditText.class);
    target.iv_warn = finder.findRequiredViewAsType(source, R.id.iv_warn, "field 'iv_warn'", ImageView.class);
    target.rl_1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.mCancle, "method 'onClickEvent'");
    view2131689997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // OK uses the same handler as cancel, and the dialog picks the action by view id.
    view = finder.findRequiredView(source, R.id.mOK, "method 'onClickEvent'");
    view2131689998 = view;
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

    // Detaching the listeners keeps the buttons from holding a route back into the dialog after
    // unbind.
    view2131689997.setOnClickListener(null);
    view2131689997 = null;
    view2131689998.setOnClickListener(null);
    view2131689998 = null;

    this.target = null;
  }
}
