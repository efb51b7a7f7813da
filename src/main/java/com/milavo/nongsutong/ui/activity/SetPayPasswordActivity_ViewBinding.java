/*
 * Copies the pay-password screen's two ClearEditText inputs and its button from the source into
 * the target activity after the base binding runs, and nulls those three fields on unbind.
 */
package com.milavo.nongsutong.ui.activity;

import android.widget.Button;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;
import com.milavo.nongsutong.widget.ClearEditText;

public class SetPayPasswordActivity_ViewBinding<T extends SetPayPasswordActivity> extends BaseActivity_ViewBinding<T> {
  public SetPayPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etPwdOne = finder.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", ClearEditText.class);
    target.etPwdAgain = finder.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", ClearEditText.class);
    target.btnRegister = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override public void unbind() {
    // The target is held in a local before super.unbind(), so the fields below are cleared
    // whatever the base unbind does to this.target.
    T target = this.target;

    super.unbind();

    target.etPwdOne = null;
    target.etPwdAgain = null;
    target.btnRegister = null;
  }
}
