/*
 * Binds PayDialog's amount field and its pay and cancel buttons from the dialog's layout. Both
 * buttons route their clicks to the dialog's single onClick, which tells them apart by view id.
 * unbind clears every field and detaches the listeners. It may run once; a second call throws.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

/**
 * Looks up the amount field and both buttons, and wires the buttons to onClick. Any missing id
 * throws during binding.
 */
public class PayDialog_ViewBinding<T extends PayDialog> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener after the dialog's own
   * fields are cleared.
   */
  private View viewBtnPay;

  private View viewTvCancel;

  public PayDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    // The debouncing listener drops clicks that follow another bound click too closely, before
    // onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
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
    // The target becomes null at the end of the first unbind, so this check turns a repeated call
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etMoney = null;
    target.btnPay = null;
    target.tvCancel = null;

    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    // Clearing last marks this binding as spent for the check above.
    this.target = null;
  }
}
