/*
 * Binds the splash screen's try button, first-launch image, pager and indicator into
 * SplashActivity and routes button clicks to onClickEvent. The button view is also kept in
 * btnTryView, so unbind can detach its listener as well as null the four fields.
 */
package com.milavo.nongsutong.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {
  private View btnTryView;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // One lookup serves both the field and the click wiring, and the quoted text names both uses
    // in the error thrown if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_try, "field 'btn_try' and method 'onClickEvent'");
    target.btn_try = finder.castView(view, R.id.btn_try, "field 'btn_try'", TextView.class);
    btnTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.iv_first = finder.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.btn_try = null;
    target.iv_first = null;
    target.pager = null;
    target.indicator = null;

    // Removing the listener drops its reference to target, so the button no longer reaches the
    // unbound activity.
    btnTryView.setOnClickListener(null);
    btnTryView = null;
  }
}
