/*
 * Connects the login layout to LoginActivity. The constructor finds each required view in source
 * by id and stores it in the matching target field, cast to the field's declared type. It also
 * wires the login button and the forgot-password text to target.onClick. unbind clears those
 * fields and detaches both click listeners. In both directions the base binding runs first.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;
import com.milavo.nongsutong.widget.ClearEditText;
import com.talriro.library.widgets.SoftkeyboardLayout;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Raw views kept only so unbind can remove the click listeners set in the constructor.
   */
  private View btnLoginView;
  private View tvForgetPwdView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etLoginPhone = finder.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etLoginPwd = finder.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    target.cbPasswordOr = finder.findRequiredViewAsType(source, R.id.cb_password_or, "field 'cbPasswordOr'", CheckBox.class);
    // The view is fetched once and used both as the typed btnLogin field and as the click source,
    // so the listener and the field refer to the same widget.
    View view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLoginBack = finder.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    target.llytLogin = finder.findRequiredViewAsType(source, R.id.llyt_login, "field 'llytLogin'", LinearLayout.class);
    target.ll_parent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", SoftkeyboardLayout.class);
    target.ll_login = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below uses the
    // reference held when unbind was entered.
    T target = this.target;
    super.unbind();

    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.cbPasswordOr = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.ivLoginBack = null;
    target.llytLogin = null;
    target.ll_parent = null;
    target.ll_login = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
