/*
 * Fills HomeActivity's eight @BindView fields from the layout by view id after the base binding
 * constructor runs, and sets them back to null on unbind.
 */
package com.milavo.nongsutong;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Finder;

import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends BaseActivity_ViewBinding<T> {
  public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // ButterKnife's findRequired methods fail when the id is missing from the layout, and the
    // quoted text names the field in that error.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.cvp_home, "field 'viewPager'", ViewPager.class);
    target.rg_home = finder.findRequiredViewAsType(source, R.id.rg_home, "field 'rg_home'", RadioGroup.class);
    target.rb_home = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_goods_publish = finder.findRequiredViewAsType(source, R.id.rb_goods_publish, "field 'rb_goods_publish'", RadioButton.class);
    target.rb_order = finder.findRequiredViewAsType(source, R.id.rb_order, "field 'rb_order'", RadioButton.class);
    target.rb_user_center = finder.findRequiredViewAsType(source, R.id.rb_user_center, "field 'rb_user_center'", RadioButton.class);
    // The divider is typed as a plain View, so no class is passed for a cast.
    target.divider = finder.findRequiredView(source, R.id.divider_c, "field 'divider'");
    target.red_point = finder.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind runs, and the fields below are cleared
    // through that local.
    T target = this.target;

    super.unbind();

    target.viewPager = null;
    target.rg_home = null;
    target.rb_home = null;
    target.rb_goods_publish = null;
    target.rb_order = null;
    target.rb_user_center = null;
    target.divider = null;
    target.red_point = null;
  }
}
