/*
 * Fills a ContactsNameDialog's four view fields from a source and routes debounced clicks on its
 * cancel and OK buttons to onClickEvent. The dialog tells those buttons apart by view id. The two
 * button views are kept in private fields so unbind can detach their listeners. unbind nulls the
 * dialog's fields, clears both listeners and drops the target, and a second call throws
 * IllegalStateException. Each lookup is required, so a layout missing any of these ids fails
 * during construction instead of leaving a null field.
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

public class ContactsNameDialog_ViewBinding<T extends ContactsNameDialog> implements Unbinder {
  protected T target;

  /**
   * The cancel button. It is kept only so that unbind can remove its listener.
   */
  private View view2131689997;

  /**
   * The OK button, kept for the same reason.
   */
  private View view2131689998;

  public ContactsNameDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_weight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", ClearEditText.class);
    target.iv_warn = finder.findRequiredViewAsType(source, R.id.iv_warn, "field 'iv_warn'", ImageView.class);
    target.rl_1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    view = finder.findRequiredView(source, R.id.mCancle, "method 'onClickEvent'");
    view2131689997 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so one tap
    // dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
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
    target.tv_1 = null;

    // Clearing the listeners stops the buttons from calling into the dialog once the binding is
    // gone.
    view2131689997.setOnClickListener(null);
    view2131689997 = null;
    view2131689998.setOnClickListener(null);
    view2131689998 = null;

    this.target = null;
  }
}
