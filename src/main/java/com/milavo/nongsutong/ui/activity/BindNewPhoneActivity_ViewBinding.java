/*
 * Binds the phone-binding screen's views to the activity's fields after the base binding runs.
 * Clicks on the content text and on the next button both go to the activity's onClickEvent through
 * debouncing listeners. The two clickable views are also kept here so that unbind can detach their
 * listeners after clearing the target's fields.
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

public class BindNewPhoneActivity_ViewBinding<T extends BindNewPhoneActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener set on this view; the matching target field
   * is cleared on its own.
   */
  private View tvContentView;
  private View btnNextView;

  public BindNewPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // etPhone is looked up under the et_pwd_one id, so the layout must hold that id or binding
    // fails.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPhone'", ClearEditText.class);
    target.etVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // findRequiredView fails when the id is absent, and the description string names both the
    // field and the handler in that message.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClickEvent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // Both listeners call the same handler with the clicked view, so onClickEvent has to branch on
    // that view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.llytGetVerificationCode = finder.findRequiredViewAsType(source, R.id.llyt_get_verification_code, "field 'llytGetVerificationCode'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnNext' and method 'onClickEvent'");
    target.btnNext = finder.castView(view, R.id.btn_register, "field 'btnNext'", Button.class);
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
    // The target is read before super.unbind, which may clear the shared target reference.
    T target = this.target;
    super.unbind();

    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llytGetVerificationCode = null;
    target.btnNext = null;

    // After this the stored views are null, so unbind is meant to run once per binding.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
