/*
 * Connects DeliverGoodsFragment's view fields to its layout and routes clicks to it. The
 * constructor lets the base title binding run first. It then looks up each required view by id and
 * assigns the typed views straight into the fragment's fields. It also attaches a debouncing click
 * listener to tv_open_close and to nine rl_ rows, and all of them call target.onClickEvent. The
 * clickable views are kept in this object's own fields so unbind can detach their listeners after
 * clearing the fragment's fields. Binding happens once in the constructor, and unbind undoes it
 * and must be called only once.
 */
package com.milavo.nongsutong.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle_ViewBinding;

public class DeliverGoodsFragment_ViewBinding<T extends DeliverGoodsFragment> extends BaseFragmentWithTitle_ViewBinding<T> {
  /**
   * Views that carry a click listener, held here rather than on the fragment so unbind can remove
   * each listener; tv_open_close is the only one also stored as a fragment field.
   */
  private View tvOpenCloseView;

  private View rlTimeView;

  private View rlGoodsTypeView;

  private View rlDriverNoteView;

  private View rlGoodsNameView;

  private View rlCarTypeView;

  private View rlCarsLengthView;

  private View rlMoneyView;

  private View rlSendLocationView;

  private View rlReceiveLocationView;

  public DeliverGoodsFragment_ViewBinding(final T target, Finder finder, Object source) {
    // The base title binding runs before this class binds its own views.
    super(target, finder, source);

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in the error, so the layout must contain every one of these ids.
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_send_location = finder.findRequiredViewAsType(source, R.id.tv_send_location, "field 'tv_send_location'", TextView.class);
    target.tv_send_location_details = finder.findRequiredViewAsType(source, R.id.tv_send_location_details, "field 'tv_send_location_details'", TextView.class);
    target.tv_receive_location = finder.findRequiredViewAsType(source, R.id.tv_receive_location, "field 'tv_receive_location'", TextView.class);
    target.tv_receive_location_details = finder.findRequiredViewAsType(source, R.id.tv_receive_location_details, "field 'tv_receive_location_details'", TextView.class);
    target.tv_goods_name = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    // tv_open_close is looked up once and used twice: it is cast into the fragment field and also
    // given the click listener, which is why the description names both the field and
    // onClickEvent.
    View view = finder.findRequiredView(source, R.id.tv_open_close, "field 'tv_open_close' and method 'onClickEvent'");
    target.tv_open_close = finder.castView(view, R.id.tv_open_close, "field 'tv_open_close'", TextView.class);
    tvOpenCloseView = view;
    // The debouncing listener ignores further clicks on any such view until the main thread runs
    // the re-enable step it posts, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes only the clicked view, so onClickEvent has to tell the ten sources
        // apart by that view's id.
        target.onClickEvent(p0);
      }
    });
    target.tv_goods_type = finder.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    target.tv_car_type = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.rg_send_type = finder.findRequiredViewAsType(source, R.id.rg_send_type, "field 'rg_send_type'", RadioGroup.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_receive = finder.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.tv_car_length = finder.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tv_car_length'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_driver_note = finder.findRequiredViewAsType(source, R.id.tv_driver_note, "field 'tv_driver_note'", TextView.class);
    target.btn_publish = finder.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
    target.expandableLayout = finder.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableRelativeLayout.class);
    target.ll_send_location = finder.findRequiredViewAsType(source, R.id.ll_send_location, "field 'll_send_location'", LinearLayout.class);
    target.ll_receive_location = finder.findRequiredViewAsType(source, R.id.ll_receive_location, "field 'll_receive_location'", LinearLayout.class);
    // The field names etWeight and etCapacity differ from the ids et_weight and et_capacity; the
    // binding goes by id, not by field name.
    target.etWeight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etCapacity = finder.findRequiredViewAsType(source, R.id.et_capacity, "field 'etCapacity'", EditText.class);
    // The rl_ rows are only click targets: none is stored on the fragment, and the local view
    // variable is reused for each lookup.
    view = finder.findRequiredView(source, R.id.rl_time, "method 'onClickEvent'");
    // Saved before the listener is set so that unbind can reach the view to detach it.
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_type, "method 'onClickEvent'");
    rlGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_driver_note, "method 'onClickEvent'");
    rlDriverNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_name, "method 'onClickEvent'");
    rlGoodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car_type, "method 'onClickEvent'");
    rlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cars_length, "method 'onClickEvent'");
    rlCarsLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money, "method 'onClickEvent'");
    rlMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_location, "method 'onClickEvent'");
    rlSendLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receive_location, "method 'onClickEvent'");
    rlReceiveLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken before the base unbind runs, so the fields below stay reachable through
    // this local even if the base class releases its own reference.
    T target = this.target;
    super.unbind();

    // Clearing these drops the fragment's references to the layout views; the fragment must not
    // use these fields again until it is bound anew.
    target.tv_time = null;
    target.tv_send_location = null;
    target.tv_send_location_details = null;
    target.tv_receive_location = null;
    target.tv_receive_location_details = null;
    target.tv_goods_name = null;
    target.tv_open_close = null;
    target.tv_goods_type = null;
    target.tv_car_type = null;
    target.rg_send_type = null;
    target.tv_send = null;
    target.tv_receive = null;
    target.tv_car_length = null;
    target.tv_money = null;
    target.tv_driver_note = null;
    target.btn_publish = null;
    target.expandableLayout = null;
    target.ll_send_location = null;
    target.ll_receive_location = null;
    target.etWeight = null;
    target.etCapacity = null;

    // Each listener is removed before its stored view is nulled; a second unbind call would find
    // these fields null and throw a NullPointerException.
    tvOpenCloseView.setOnClickListener(null);
    tvOpenCloseView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlGoodsTypeView.setOnClickListener(null);
    rlGoodsTypeView = null;
    rlDriverNoteView.setOnClickListener(null);
    rlDriverNoteView = null;
    rlGoodsNameView.setOnClickListener(null);
    rlGoodsNameView = null;
    rlCarTypeView.setOnClickListener(null);
    rlCarTypeView = null;
    rlCarsLengthView.setOnClickListener(null);
    rlCarsLengthView = null;
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlSendLocationView.setOnClickListener(null);
    rlSendLocationView = null;
    rlReceiveLocationView.setOnClickListener(null);
    rlReceiveLocationView = null;
  }
}
