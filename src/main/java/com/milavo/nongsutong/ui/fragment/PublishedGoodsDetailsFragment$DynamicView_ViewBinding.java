package com.milavo.nongsutong.ui.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.talriro.library.widgets.CircleImageView;

/**
 * Binds every DynamicView field as optional, so an id that is absent from the given layout leaves
 * its field null instead of failing.
 */
public class PublishedGoodsDetailsFragment$DynamicView_ViewBinding<T extends PublishedGoodsDetailsFragment.DynamicView> implements Unbinder {
  protected T target;

  public PublishedGoodsDetailsFragment$DynamicView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_header = finder.findOptionalViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_company_name = finder.findOptionalViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.ic_icon = finder.findOptionalViewAsType(source, R.id.iv_icon, "field 'ic_icon'", ImageView.class);
    target.iv_phone = finder.findOptionalViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageButton.class);
    target.tv_driver_name = finder.findOptionalViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_province = finder.findOptionalViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_number = finder.findOptionalViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_car_type = finder.findOptionalViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_car_length = finder.findOptionalViewAsType(source, R.id.tv_car_length, "field 'tv_car_length'", TextView.class);
    target.tv_weight = finder.findOptionalViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_contact_company = finder.findOptionalViewAsType(source, R.id.btn_contact_company, "field 'tv_contact_company'", TextView.class);
    target.tv_delete = finder.findOptionalViewAsType(source, R.id.btn_delete, "field 'tv_delete'", TextView.class);
    target.tv_refused = finder.findOptionalViewAsType(source, R.id.btn_refused, "field 'tv_refused'", TextView.class);
    target.tv_receive = finder.findOptionalViewAsType(source, R.id.btn_receive, "field 'tv_receive'", TextView.class);
  }

  /**
   * Clears every bound field so the holder no longer references the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_header = null;
    target.tv_company_name = null;
    target.ic_icon = null;
    target.iv_phone = null;
    target.tv_driver_name = null;
    target.tv_province = null;
    target.tv_number = null;
    target.tv_car_type = null;
    target.tv_car_length = null;
    target.tv_weight = null;
    target.tv_contact_company = null;
    target.tv_delete = null;
    target.tv_refused = null;
    target.tv_receive = null;

    this.target = null;
  }
}
