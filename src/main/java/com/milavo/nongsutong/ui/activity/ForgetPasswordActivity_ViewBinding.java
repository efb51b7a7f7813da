/*
 * Connects the annotated fields of ForgetPasswordActivity to views found by id in source, and
 * routes clicks on tv_content and btn_register to the activity's onClick. The constructor runs the
 * base binding first, then looks up each required view and casts it to the field's type. unbind
 * reverses this: after the base unbind it nulls every field and detaches the two click listeners,
 * so the activity no longer holds the views and the views no longer reference the activity.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;
import com.milavo.nongsutong.widget.ClearEditText;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvContentView;
  private View btnRegisterView;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivLoginLogo = finder.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.etRegisterPhone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", ClearEditText.class);
    target.etRegisterVerificationCode = finder.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The clickable views use findRequiredView and then castView, so the same View can both fill
    // the typed field and be kept for listener removal.
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llytGetVerificationCode = finder.findRequiredViewAsType(source, R.id.llyt_get_verification_code, "field 'llytGetVerificationCode'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRegisterReadme = finder.findRequiredViewAsType(source, R.id.tv_register_readme, "field 'tvRegisterReadme'", TextView.class);
    target.llytContainerExtra = finder.findRequiredViewAsType(source, R.id.llyt_container_extra, "field 'llytContainerExtra'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    // ll_parent is declared as a plain View, so no cast is applied.
    target.ll_parent = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.ivLoginLogo = null;
    target.etRegisterPhone = null;
    target.etRegisterVerificationCode = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llytGetVerificationCode = null;
    target.btnRegister = null;
    target.tvRegisterReadme = null;
    target.llytContainerExtra = null;
    target.scrollView = null;
    target.ll_parent = null;

    // The listeners are cleared as well as the fields, because the views would otherwise keep a
    // reference to the activity through the anonymous listeners.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
