/*
 * Looks up each view the order details screen needs in the source, stores it in a field of the
 * target fragment, and wires the phone and delete buttons to the fragment's click handler; unbind
 * undoes all of this. The constructor lets the base title binding run first, then fills the
 * fields. unbind copies target to a local before calling super.unbind, so the later assignments do
 * not depend on the field keeping its value. It then nulls every field set here and detaches both
 * listeners, so the fragment holds no views once unbound. Each lookup is required, so a missing id
 * fails the bind with the quoted field name in the message.
 */
package com.milavo.nongsutong.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle_ViewBinding;
import com.talriro.library.widgets.CircleImageView;

public class OrderGoodsDetailsFragment_ViewBinding<T extends OrderGoodsDetailsFragment> extends BaseFragmentWithTitle_ViewBinding<T> {
  /**
   * Holds the phone button so unbind can remove its click listener; set in the constructor.
   */
  private View view2131689965;

  /**
   * Holds the delete button for the same purpose as the field above.
   */
  private View view2131689949;

  public OrderGoodsDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for the two views that need a typed field, a saved reference and a listener, so each
    // is kept untyped as well as cast.
    View view;
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.iv_left = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'iv_left'", ImageView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvWaitTime = finder.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.ll_send_location = finder.findRequiredViewAsType(source, R.id.ll_send_location, "field 'll_send_location'", LinearLayout.class);
    target.tvSendAddress = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddressDetail = finder.findRequiredViewAsType(source, R.id.tv_send_address_detail, "field 'tvSendAddressDetail'", TextView.class);
    target.ll_receive_location = finder.findRequiredViewAsType(source, R.id.ll_receive_location, "field 'll_receive_location'", LinearLayout.class);
    target.tvReceiveAddress = finder.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveAddressDetail = finder.findRequiredViewAsType(source, R.id.tv_receive_address_detail, "field 'tvReceiveAddressDetail'", TextView.class);
    target.rv1 = finder.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.ivHeader = finder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvProvince = finder.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLength = finder.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // Found untyped first because the same view also gets a listener and is kept for unbind;
    // castView then checks that it is an ImageButton.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClickEvent'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageButton.class);
    view2131689965 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it already passed on,
    // so a double tap calls onClickEvent once; both buttons call the same method with the clicked
    // view, so the handler has to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Both sections are ViewStubs, so these fields hold the stubs and not the layouts they inflate
    // later.
    target.ll_goods_trade_info = finder.findRequiredViewAsType(source, R.id.ll_goods_trade_info, "field 'll_goods_trade_info'", ViewStub.class);
    target.ll_order_pay_info = finder.findRequiredViewAsType(source, R.id.ll_order_pay_info, "field 'll_order_pay_info'", ViewStub.class);
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClickEvent'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view2131689949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.divider = null;
    target.iv_left = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvWaitTime = null;
    target.ll_send_location = null;
    target.tvSendAddress = null;
    target.tvSendAddressDetail = null;
    target.ll_receive_location = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressDetail = null;
    target.rv1 = null;
    target.ivHeader = null;
    target.tvDriverName = null;
    target.tvProvince = null;
    target.tvNumber = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvWeight = null;
    target.ivPhone = null;
    target.ll_goods_trade_info = null;
    target.ll_order_pay_info = null;
    target.btnDelete = null;

    // The listeners are anonymous classes that hold target, so they are removed to stop the views
    // from keeping the fragment reachable after unbind.
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689949.setOnClickListener(null);
    view2131689949 = null;
  }
}
