/*
 * Binds UpdateAppDialog's view fields by id through a Finder and routes the clicks of its three
 * buttons to target.onClick. The button views are kept so that unbind can detach their listeners
 * and clear every bound field. Binding happens once in the constructor; unbind may run only once
 * afterwards.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class UpdateAppDialog_ViewBinding<T extends UpdateAppDialog> implements Unbinder {
  protected T target;

  /**
   * Each button view is kept so that unbind can remove its click listener.
   */
  private View view2131689925;

  private View view2131689926;

  private View view2131689928;

  public UpdateAppDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These are required lookups, so a missing view or a view of the wrong type ends binding with
    // an error instead of leaving the field null.
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvUpateContent = finder.findRequiredViewAsType(source, R.id.tv_upate_content, "field 'tvUpateContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_refused, "field 'btnRefused' and method 'onClick'");
    target.btnRefused = finder.castView(view, R.id.btn_refused, "field 'btnRefused'", TextView.class);
    view2131689925 = view;
    // All three buttons route to the same target.onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
    target.btnReceive = finder.castView(view, R.id.btn_receive, "field 'btnReceive'", TextView.class);
    view2131689926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTwoButton = finder.findRequiredViewAsType(source, R.id.ll_two_button, "field 'llTwoButton'", LinearLayout.class);
    target.llUpdateNow = finder.findRequiredViewAsType(source, R.id.ll_update_now, "field 'llUpdateNow'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_update_now, "field 'btnUpdateNow' and method 'onClick'");
    target.btnUpdateNow = finder.castView(view, R.id.btn_update_now, "field 'btnUpdateNow'", TextView.class);
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;
    target.tvUpateContent = null;
    target.btnRefused = null;
    target.btnReceive = null;
    target.llTwoButton = null;
    target.llUpdateNow = null;
    target.btnUpdateNow = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the dialog.
    view2131689925.setOnClickListener(null);
    view2131689925 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;

    this.target = null;
  }
}
