/*
 * Binds MainFragment's four view fields by id once the base binding has run, and clears them on
 * unbind.
 */
package com.milavo.nongsutong.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment_ViewBinding;
import com.talriro.library.widgets.MarqueeTextView;

public class MainFragment_ViewBinding<T extends MainFragment> extends BaseFragment_ViewBinding<T> {

  public MainFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    // findRequiredViewAsType throws if a view is missing or has another type, naming the field
    // from this description.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner,
        "field 'banner'", ConvenientBanner.class);
    target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips,
        "field 'tv_tips'", MarqueeTextView.class);
    target.tv_deliver = finder.findRequiredViewAsType(source, R.id.tv_deliver,
        "field 'tv_deliver'", TextView.class);
    target.iv_default_banner = finder.findRequiredViewAsType(source, R.id.iv_default_banner,
        "field 'iv_default_banner'", ImageView.class);
  }

  @Override public void unbind() {
    // Captured before super.unbind so the fields can still be cleared after the base binding is
    // released.
    T target = this.target;

    super.unbind();
    target.banner = null;
    target.tv_tips = null;
    target.tv_deliver = null;
    target.iv_default_banner = null;
  }
}
