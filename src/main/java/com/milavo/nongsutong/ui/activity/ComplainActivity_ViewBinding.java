/*
 * Assigns the complaint screen's message field and submit button after the base binding, failing
 * if either id is absent from the layout. On unbind it sets both back to null after the base class
 * has cleared its part.
 */
package com.milavo.nongsutong.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> extends BaseActivity_ViewBinding<T> {
  public ComplainActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etMsg = finder.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // Read first, since super.unbind may clear the stored target.
    T target = this.target;
    super.unbind();

    target.etMsg = null;
    target.btnSubmit = null;
  }
}
