/*
 * Binds the number input, the cancel and OK texts, the line text and the animated background into
 * the activity after the base binding. Cancel and OK taps go to onClick(View), which tells them
 * apart by id. A missing id or a wrong view type throws at bind time. unbind clears these fields
 * after the base unbind and detaches both listeners, and it can run only once because the held
 * views are nulled.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class BankInputNoDiloag_ViewBinding<T extends BankInputNoDiloag> extends BaseActivity_ViewBinding<T> {
  private View tvCancelView;
  private View tvOKView;

  public BankInputNoDiloag_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etInputBankNo = finder.findRequiredViewAsType(source, R.id.et_input_bank_no, "field 'etInputBankNo'", EditText.class);
    View view;
    // One lookup serves both the field and the listener; castView checks that the view is a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLine = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_OK, "field 'tvOK' and method 'onClick'");
    target.tvOK = finder.castView(view, R.id.tv_OK, "field 'tvOK'", TextView.class);
    tvOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flyt_bg = finder.findRequiredViewAsType(source, R.id.flyt_bg, "field 'flyt_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields below are cleared on this reference whatever the
    // base does with its own.
    T target = this.target;

    super.unbind();

    target.etInputBankNo = null;
    target.tvCancel = null;
    target.tvLine = null;
    target.tvOK = null;
    target.flyt_bg = null;

    // Detaching the listeners drops the references the views hold to the activity through the
    // anonymous listeners.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
