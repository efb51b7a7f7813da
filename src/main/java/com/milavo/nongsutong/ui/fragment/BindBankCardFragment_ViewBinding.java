/*
 * Connects a BindBankCardFragment to its layout and detaches it again. After the base binding, the
 * constructor assigns the twelve view fields. It routes clicks on eight views to the fragment's
 * onClick and keeps each of those views in a field here. Three of those views are also stored on
 * the fragment, cast to their field type, while the other five are kept only here. unbind reads
 * the target before the base unbind runs, then clears the fragment's fields and every listener
 * this class set.
 */
package com.milavo.nongsutong.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle_ViewBinding;

public class BindBankCardFragment_ViewBinding<T extends BindBankCardFragment> extends BaseFragmentWithTitle_ViewBinding<T> {
  private View rlytBankCardView;

  private View rlAddressView;

  private View tvBindBankView;

  private View tvBankAggreementView;

  private View rlBankCardNameView;

  private View rlIdView;

  private View rlBankBranchNameView;

  private View rlPhoneView;

  public BindBankCardFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNo = finder.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    target.tvCardNo = finder.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    // A view that is both a field and a click source is found once and cast for the field by
    // castView, while the uncast view is kept for unbind. The description text names the field and
    // method in the error a missing view raises.
    view = finder.findRequiredView(source, R.id.rlyt_bank_card, "field 'rlytBankCard' and method 'onClick'");
    target.rlytBankCard = finder.castView(view, R.id.rlyt_bank_card, "field 'rlytBankCard'", RelativeLayout.class);
    rlytBankCardView = view;
    // Every listener forwards to the same onClick, which tells the views apart by id, and the
    // debouncing base drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAddress = finder.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // These five views are click sources only, so they are found without a type cast and stored
    // only here.
    view = finder.findRequiredView(source, R.id.tv_bank_aggreement, "method 'onClick'");
    tvBankAggreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank_card_name, "method 'onClick'");
    rlBankCardNameView = view;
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
    // The target is copied before super.unbind runs, so the fields below are cleared on the same
    // fragment whatever the base unbind does to its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the fields means the fragment no longer refers to views of the unbound layout.
    target.etName = null;
    target.etIdNo = null;
    target.tvCardNo = null;
    target.rlytBankCard = null;
    target.tvBankName = null;
    target.tvBankAddress = null;
    target.rlAddress = null;
    target.etBankDetailAddress = null;
    target.etPhone = null;
    target.cbBankAggreement = null;
    target.llytContainerExtra = null;
    target.tvBindBank = null;

    // Each stored view loses its listener before the reference is dropped, so those views no
    // longer reach the fragment through a click.
    rlytBankCardView.setOnClickListener(null);
    rlytBankCardView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvBindBankView.setOnClickListener(null);
    tvBindBankView = null;
    tvBankAggreementView.setOnClickListener(null);
    tvBankAggreementView = null;
    rlBankCardNameView.setOnClickListener(null);
    rlBankCardNameView = null;
    rlIdView.setOnClickListener(null);
    rlIdView = null;
    rlBankBranchNameView.setOnClickListener(null);
    rlBankBranchNameView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
