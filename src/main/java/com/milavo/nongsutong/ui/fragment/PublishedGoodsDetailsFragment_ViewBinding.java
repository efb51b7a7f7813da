/*
 * Binds the published-goods details fragment's views on top of the views the title-bar base
 * binding handles, and clears them again on unbind. Every lookup is required, so a layout without
 * one of these ids fails at binding time. Several fields hold ViewStub placeholders for optional
 * sections such as driver info, company info, delete and accept or refuse. Those sections only
 * exist once the fragment inflates the stubs.
 */
package com.milavo.nongsutong.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle_ViewBinding;

/**
 * Fills the fragment's view fields from its layout, on top of the views the title-bar base binding
 * handles. Every lookup is required; the nested DynamicView has its own binding.
 */
public class PublishedGoodsDetailsFragment_ViewBinding<T extends PublishedGoodsDetailsFragment> extends BaseFragmentWithTitle_ViewBinding<T> {
  public PublishedGoodsDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    // The base binding runs first, so the title views are bound before these fields.
    super(target, finder, source);

    target.tv_state = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.rv1 = finder.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.tv_wait_time = finder.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
    // These fields hold the placeholders, not the inflated sections; an inflated stub leaves the
    // hierarchy, so its views must be reached through inflate()'s return value or their own ids.
    target.vsDriverInfo = finder.findRequiredViewAsType(source, R.id.vs_driver_info, "field 'vsDriverInfo'", ViewStub.class);
    target.vsContactCompany = finder.findRequiredViewAsType(source, R.id.vs_contact_company, "field 'vsContactCompany'", ViewStub.class);
    target.vsCompanyInfo = finder.findRequiredViewAsType(source, R.id.vs_company_info, "field 'vsCompanyInfo'", ViewStub.class);
    target.vsDelete = finder.findRequiredViewAsType(source, R.id.vs_delete, "field 'vsDelete'", ViewStub.class);
    target.ll_send_location = finder.findRequiredViewAsType(source, R.id.ll_send_location, "field 'll_send_location'", LinearLayout.class);
    target.ll_receive_location = finder.findRequiredViewAsType(source, R.id.ll_receive_location, "field 'll_receive_location'", LinearLayout.class);
    target.vsResufeAccept = finder.findRequiredViewAsType(source, R.id.vs_resufe_accept, "field 'vsResufeAccept'", ViewStub.class);
    // Looked up under R.id.tv_1 and cast to ImageView; binding fails if that id is a different
    // view type in the layout.
    target.iv_left = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'iv_left'", ImageView.class);
    // Bound as a plain View, so no cast check applies to the divider.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.vs_order_tips = finder.findRequiredViewAsType(source, R.id.vs_order_tips, "field 'vs_order_tips'", ViewStub.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvSendAddress = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddressDetail = finder.findRequiredViewAsType(source, R.id.tv_send_address_detail, "field 'tvSendAddressDetail'", TextView.class);
    target.tvReceiveAddress = finder.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveAddressDetail = finder.findRequiredViewAsType(source, R.id.tv_receive_address_detail, "field 'tvReceiveAddressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after super.unbind() has run.
    T target = this.target;

    super.unbind();

    // Drops the fragment's references to the unbound layout's views, including the stubs.
    target.tv_state = null;
    target.rv1 = null;
    target.tv_wait_time = null;
    target.vsDriverInfo = null;
    target.vsContactCompany = null;
    target.vsCompanyInfo = null;
    target.vsDelete = null;
    target.ll_send_location = null;
    target.ll_receive_location = null;
    target.vsResufeAccept = null;
    target.iv_left = null;
    target.divider = null;
    target.vs_order_tips = null;
    target.tv_time = null;
    target.tvSendAddress = null;
    target.tvSendAddressDetail = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressDetail = null;
  }
}
