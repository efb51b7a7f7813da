/*
 * Binds the six views of ModifyPasswordNextActivity. After the base binding has run, the
 * constructor finds each required view in source by id and assigns it to the matching target
 * field, cast to the field's declared type. No click listeners are set here, because that screen
 * wires its own clicks. unbind calls the base unbind first and then clears every field.
 */
package com.milavo.nongsutong.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class ModifyPasswordNextActivity_ViewBinding<T extends ModifyPasswordNextActivity> extends BaseActivity_ViewBinding<T> {
  public ModifyPasswordNextActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytGetVerificationCode = finder.findRequiredViewAsType(source, R.id.llyt_get_verification_code, "field 'llytGetVerificationCode'", LinearLayout.class);
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken before super.unbind(), so the fields below are cleared on the target
    // held at entry.
    T target = this.target;
    super.unbind();

    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llytGetVerificationCode = null;
    target.btnNext = null;
  }
}
