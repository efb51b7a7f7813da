/*
 * Binds SetPasswordActivity's logo, two password fields and button from its layout, and routes
 * button clicks through a debouncing listener to onClickEvent. unbind clears those fields and
 * removes the listener from the kept button reference, so the view no longer calls the activity.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;
import com.milavo.nongsutong.widget.ClearEditText;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> extends BaseActivity_ViewBinding<T> {
  private View btnRegisterView;

  public SetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.ivLoginLogo = finder.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.etPwdOne = finder.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", ClearEditText.class);
    target.etPwdAgain = finder.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", ClearEditText.class);
    // Looked up as a View, so the same reference is both cast into btnRegister and kept for
    // removing its listener.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickEvent'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the fields below are cleared on the same activity, whatever
    // the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.ivLoginLogo = null;
    target.etPwdOne = null;
    target.etPwdAgain = null;
    target.btnRegister = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
