/*
 * Binds the wallet screen's views into the activity's fields after the base binding runs. Taps on
 * the bank-card row, the bind-bank text and the address row all go to the activity's single
 * onClick(View), which has to tell them apart by view id. A required lookup throws at bind time if
 * the layout lacks the id or the view has another type. unbind() clears the fields and detaches
 * the three listeners, and can run only once because the held views are nulled.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class WalletActivity_ViewBinding<T extends WalletActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views kept only so unbind can detach their listeners; the address row has no field on the
   * activity, so this is its only reference.
   */
  private View rlytBankCardView;
  private View tvBindBankView;
  private View rlAddressView;

  public WalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNo = finder.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    target.tvCardNo = finder.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    View view;
    // Looked up once and then cast, because this view is both a field and a click source; the cast
    // throws if the view is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rlyt_bank_card, "field 'rlytBankCard' and method 'onClick'");
    target.rlytBankCard = finder.castView(view, R.id.rlyt_bank_card, "field 'rlytBankCard'", RelativeLayout.class);
    rlytBankCardView = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAddress = finder.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    target.etBankDetailAddress = finder.findRequiredViewAsType(source, R.id.et_bank_detail_address, "field 'etBankDetailAddress'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.cbBankAggreement = finder.findRequiredViewAsType(source, R.id.cb_bank_aggreement, "field 'cbBankAggreement'", CheckBox.class);
    target.llytContainerExtra = finder.findRequiredViewAsType(source, R.id.llyt_container_extra, "field 'llytContainerExtra'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_bind_bank, "field 'tvBindBank' and method 'onClick'");
    target.tvBindBank = finder.castView(view, R.id.tv_bind_bank, "field 'tvBindBank'", TextView.class);
    tvBindBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only; the activity gets no field for this row.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the clearing below uses this reference whatever the base does
    // with its own.
    T target = this.target;

    super.unbind();

    target.etName = null;
    target.etIdNo = null;
    target.tvCardNo = null;
    target.rlytBankCard = null;
    target.tvBankName = null;
    target.tvBankAddress = null;
    target.etBankDetailAddress = null;
    target.etPhone = null;
    target.cbBankAggreement = null;
    target.llytContainerExtra = null;
    target.tvBindBank = null;

    // Detaching the listeners drops the references the views hold to the activity through the
    // anonymous listeners.
    rlytBankCardView.setOnClickListener(null);
    rlytBankCardView = null;
    tvBindBankView.setOnClickListener(null);
    tvBindBankView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
