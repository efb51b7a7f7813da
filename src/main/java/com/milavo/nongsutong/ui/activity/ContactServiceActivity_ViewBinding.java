/*
 * Binds clicks on the contact-us image to the activity's onClick through a debouncing listener, on
 * top of the bindings the base class makes.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class ContactServiceActivity_ViewBinding<T extends ContactServiceActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held so unbind can detach the click listener.
   */
  private View ivContactUsView;

  public ContactServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Required, so a layout without this id fails at bind time instead of leaving the view null.
    view = finder.findRequiredView(source, R.id.iv_contact_us, "method 'onClick'");
    ivContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    // The base unbind throws on a second call, so the listener is cleared at most once.
    super.unbind();

    ivContactUsView.setOnClickListener(null);
    ivContactUsView = null;
  }
}
