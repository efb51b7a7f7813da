/*
 * Connects ModifyPhoneNextActivity's phone, verification-code, timer, content, code-row and
 * next-button fields to the views with those ids in source. It also routes clicks on tv_content
 * and btn_next to the activity's onClickEvent through debouncing listeners. unbind reverses this:
 * it nulls the fields and clears both listeners. The two clickable views are also kept here so
 * their listeners can still be removed.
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

public class ModifyPhoneNextActivity_ViewBinding<T extends ModifyPhoneNextActivity> extends BaseActivity_ViewBinding<T> {
  private View tvContentView;

  private View btnNextView;

  public ModifyPhoneNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView throws, naming the field and the method, if the id is missing. castView
    // then checks the type on its own, because the untyped view is also stored for later listener
    // removal.
    View view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClickEvent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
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
    // The target is read into a local before super.unbind(), and every clear below goes through
    // that local.
    T target = this.target;
    super.unbind();

    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llytGetVerificationCode = null;
    target.btnNext = null;

    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
