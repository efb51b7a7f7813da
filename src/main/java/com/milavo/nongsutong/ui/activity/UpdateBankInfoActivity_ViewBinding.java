/*
 * Connects UpdateBankInfoActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and attaches click listeners to five form rows that forward
 * to the activity's onClick. unbind reverses this by nulling every field and detaching those
 * listeners, so the views no longer reach the activity after teardown.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class UpdateBankInfoActivity_ViewBinding<T extends UpdateBankInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * References to the five clickable rows are kept only so unbind can remove their listeners.
   */
  private View rlytBankCardView;
  private View rlNameView;
  private View rlIdView;
  private View rlBankBranchNameView;
  private View rlPhoneView;

  public UpdateBankInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required: if the layout lacks the id or the view has another type, binding
    // fails, and the quoted description names the field in that error.
    target.tvBank = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvCardType = finder.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardNum = finder.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNo = finder.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    target.tvCardNo = finder.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAddress = finder.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    target.etBankDetailAddress = finder.findRequiredViewAsType(source, R.id.et_bank_detail_address, "field 'etBankDetailAddress'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvBindBank = finder.findRequiredViewAsType(source, R.id.tv_bind_bank, "field 'tvBindBank'", TextView.class);
    target.rlAddress = finder.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    View view;
    // All five rows forward to the same target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener ignores a click that comes before the main thread has handled the
    // previous one, so a quick double tap runs onClick once.
    view = finder.findRequiredView(source, R.id.rlyt_bank_card, "method 'onClick'");
    rlytBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_id, "method 'onClick'");
    rlIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank_branch_name, "method 'onClick'");
    rlBankBranchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so these fields can still be cleared
    // whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the view fields lets the views be collected even if the activity instance is kept
    // after its layout is gone.
    target.tvBank = null;
    target.tvCardType = null;
    target.tvCardNum = null;
    target.etName = null;
    target.etIdNo = null;
    target.tvCardNo = null;
    target.tvBankName = null;
    target.tvBankAddress = null;
    target.etBankDetailAddress = null;
    target.etPhone = null;
    target.tvBindBank = null;
    target.rlAddress = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // activity.
    rlytBankCardView.setOnClickListener(null);
    rlytBankCardView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlIdView.setOnClickListener(null);
    rlIdView = null;
    rlBankBranchNameView.setOnClickListener(null);
    rlBankBranchNameView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
