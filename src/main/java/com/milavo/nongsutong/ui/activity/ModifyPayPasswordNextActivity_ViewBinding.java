/*
 * Binds the six views of ModifyPayPasswordNextActivity from source by id, each cast to its field's
 * declared type. It also routes clicks on the code text and the next button to
 * target.onClickEvent. unbind runs the base unbind, clears the fields and then removes both click
 * listeners.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;
import com.milavo.nongsutong.widget.ClearEditText;

public class ModifyPayPasswordNextActivity_ViewBinding<T extends ModifyPayPasswordNextActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Raw views held only so unbind can detach the listeners set in the constructor.
   */
  private View tvContentView;
  private View btnNextView;

  public ModifyPayPasswordNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the typed tvContent field and the click source, so its error text
    // names both the field and the method.
    View view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClickEvent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // The debouncing listener drops clicks that arrive before the current one is handled, so one
    // tap triggers one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.llytGetVerificationCode = finder.findRequiredViewAsType(source, R.id.llyt_get_verification_code, "field 'llytGetVerificationCode'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickEvent'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    super.unbind();

    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llytGetVerificationCode = null;
    target.btnNext = null;

    // Listeners are removed after the fields are cleared. The saved raw views still point at the
    // widgets, so this step does not need the target fields.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
