/*
 * Shows the bank-card binding form and submits it once every field is filled and the agreement is
 * ticked. Text changes and the agreement box feed isEnable, which switches the bind button on or
 * off. The card number comes from a dialog callback, which also starts a bank-type lookup whose
 * result fills the bank name. The location screen answers with a BankAddressEvent over the event
 * bus, which fills the address and is kept for the submit. A successful bind opens the card-info
 * screen and finishes the host activity.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankInputParams;
import com.milavo.nongsutong.Entity.params.BindBankCardParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle;
import com.milavo.nongsutong.biz.repository.BankTypeReposity;
import com.milavo.nongsutong.biz.repository.BindBankCardReposity;
import com.milavo.nongsutong.contract.BankTypeContract;
import com.milavo.nongsutong.contract.BindBankCardContract;
import com.milavo.nongsutong.event.BankAddressEvent;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.presenter.BankTypePresenter;
import com.milavo.nongsutong.presenter.BindBankCardPresenter;
import com.milavo.nongsutong.ui.activity.CheckBankCardInfoActivity;
import com.milavo.nongsutong.ui.activity.SelectedLocationActivity;
import com.milavo.nongsutong.ui.activity.WebStaticActivity;
import com.milavo.nongsutong.ui.dialog.BankCardNumDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginAction;
import com.milavo.nongsutong.util.SpUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class BindBankCardFragment extends BaseFragmentWithTitle implements
    BankCardNumDialog.Callback,
    BankTypeContract.View,
    BindBankCardContract.View,
    TextWatcher {
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.et_id_no) EditText etIdNo;
  @BindView(R.id.tv_card_no) TextView tvCardNo;
  @BindView(R.id.rlyt_bank_card) RelativeLayout rlytBankCard;
  @BindView(R.id.tv_bank_name) TextView tvBankName;
  @BindView(R.id.tv_bank_address) TextView tvBankAddress;
  @BindView(R.id.rl_address) RelativeLayout rlAddress;
  @BindView(R.id.et_bank_detail_address) EditText etBankDetailAddress;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.cb_bank_aggreement) CheckBox cbBankAggreement;
  @BindView(R.id.llyt_container_extra) LinearLayout llytContainerExtra;
  @BindView(R.id.tv_bind_bank) TextView tvBindBank;

  private String provinceId = "";
  private String cityId = "";
  private String areaId = "";
  BankTypePresenter bankTypePresenter;
  BindBankCardPresenter bindBankCardPresenter;
  /**
   * Created on the first card-row tap and reused afterwards, so the callback is set only once.
   */
  BankCardNumDialog dialog;
  /**
   * Last address picked on the location screen, null until one arrives, and while it is null a
   * bind click sends nothing.
   */
  BankAddressEvent event;

  public static BindBankCardFragment newInstance() {
    return new BindBankCardFragment();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Registers for event-bus delivery so addressEvent can receive the address picked on the
    // location screen.
    enableRegisterEventBus();
  }

  @Override protected void setUpView(View view) {
    setUpToolbar(R.string.bind_bank_card, 0, MODE_BACK);
    // Both the address text and its row open the location picker in bank-address mode, and
    // throttleFirst lets through only the first click in each two-second window, so a double tap
    // opens one screen.
    RxView.clicks(tvBankAddress).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
      @Override public void call2(Object o) {
        Intent intent = new Intent(context, SelectedLocationActivity.class);
        intent.putExtra("key_action", SelectLocationFragment.ADDRESS_BANK);
        startActivity(intent);
      }
    });

    RxView.clicks(rlAddress).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
      @Override public void call2(Object o) {
        Intent intent = new Intent(context, SelectedLocationActivity.class);
        intent.putExtra("key_action", SelectLocationFragment.ADDRESS_BANK);
        startActivity(intent);
      }
    });
    // The submit goes through the same two-second throttle, so a quick double tap sends one bind
    // request.
    RxView.clicks(tvBindBank).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
      @Override public void call2(Object o) {
        onBindClick();
      }
    });
    // Every field the enable check reads is watched, the agreement box too. Text set in code, such
    // as the card number, bank name and address, also fires these callbacks, so the button tracks
    // the form after each change.
    etName.addTextChangedListener(this);
    etIdNo.addTextChangedListener(this);
    tvCardNo.addTextChangedListener(this);
    tvBankName.addTextChangedListener(this);
    tvBankAddress.addTextChangedListener(this);
    etBankDetailAddress.addTextChangedListener(this);
    etPhone.addTextChangedListener(this);
    // Ticking the box changes no watched text, so it reruns the enable check itself.
    cbBankAggreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        tvBindBank.setEnabled(isEnable());
      }
    });
  }

  @Override protected void setUpData() {
    // Both presenters take this fragment as their view, so their results come back through the
    // bank-type and bind callbacks below.
    bankTypePresenter = new BankTypePresenter(context, this, new BankTypeReposity());
    bindBankCardPresenter = new BindBankCardPresenter(context, this, new BindBankCardReposity());
  }

  @Override protected int setContentView() {
    return R.layout.activity_wallet;
  }

  /**
   * rl_address and tv_bind_bank have no case below, so a click that reaches this method for them
   * does nothing, and their work lives in the Rx subscriptions in setUpView.
   */
  @OnClick({
      R.id.rl_id, R.id.rlyt_bank_card, R.id.rl_bank_branch_name, R.id.rl_phone,
      R.id.rl_bank_card_name, R.id.tv_bank_aggreement, R.id.rl_address, R.id.tv_bind_bank
  }) public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      // Tapping a row moves focus to its edit box and puts the cursor after the existing text.
      case R.id.rl_id:
        etIdNo.requestFocus();
        etIdNo.setSelection(etIdNo.getText().length());
        break;
      case R.id.rlyt_bank_card:
        // The dialog is built once, and isAdded keeps a second tap from showing it again while it
        // is already on screen.
        if (dialog == null) {
          dialog = DialogUtil.getBankCardDialog();
          dialog.setCallback(this);
        }
        if (!dialog.isAdded()) {
          dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
        }
        break;
      case R.id.rl_bank_branch_name:
        etBankDetailAddress.requestFocus();
        etBankDetailAddress.setSelection(etBankDetailAddress.getText().length());
        break;
      case R.id.rl_phone:
        etPhone.requestFocus();
        etPhone.setSelection(etPhone.getText().length());
        break;
      case R.id.rl_bank_card_name:
        etName.requestFocus();
        etName.setSelection(etName.getText().length());
        break;
      case R.id.tv_bank_aggreement:
        intent = new Intent(context, WebStaticActivity.class);
        // The agreement page address is built by Request.makeRequestUrl from a relative path.
        intent.putExtra("key_action", Request.makeRequestUrl("app/pay/index.html"));
        startActivity(intent);
        break;
    }
  }

  private void onBindClick() {
    // With no address event yet, the click sends nothing and shows no message.
    if (event != null) {
      BindBankCardParams params = new BindBankCardParams();
      params.memberId = SpUtils.getInstance().getUserInfo().memberId;
      params.realName = etName.getText().toString();
      params.idCard = etIdNo.getText().toString();
      params.depositBankName = tvBankName.getText().toString();
      params.subBankName = etBankDetailAddress.getText().toString();
      params.bankCardNo = tvCardNo.getText().toString();
      params.mobile = etPhone.getText().toString();
      // The event's parentId is sent as the city id, while its areaId and provinceId pass through
      // unchanged.
      params.cityId = event.parentId;
      params.areaId = event.areaId;
      params.provinceId = event.provinceId;
      bindBankCardPresenter.bindBankCard(params);
    }
  }

  /**
   * Keeps the event for the next submit and shows the province, parent and area names joined with
   * no separator, so names A, B and C show as ABC.
   */
  @Subscribe public void addressEvent(BankAddressEvent event) {
    LogUtil.e(event.toString());
    this.event = event;
    tvBankAddress.setText(event.province + event.parentName + event.areaName);
  }

  /**
   * Setting the text also reruns the enable check.
   */
  @Override public void onBankCardNumConfirmClick(String num) {
    tvCardNo.setText(num);
    BankInputParams params = new BankInputParams();
    params.bankCardNo = num;
    // The bank name from any earlier number stays shown until the lookup answers in
    // onGetBankTypeSuccess or onGetBankTypeFailure.
    bankTypePresenter.getBankInfo(params);
  }

  @Override public void onGetBankTypeSuccess(BankCardInfo bankCardInfo) {
    // Filling the name reruns the enable check through the text watcher.
    tvBankName.setText(bankCardInfo.bankType);
  }

  @Override public void onGetBankTypeFailure(String msg) {
    // The old bank name does not belong to the new number, so bind stays off until a lookup succeeds.
    tvBankName.setText("");
  }

  @Override public void bindSuccess() {
    Toast.makeText(context, R.string.bind_bank_card_success, Toast.LENGTH_SHORT).show();
    startActivity(new Intent(context, CheckBankCardInfoActivity.class));
    // Finishing the host activity means back does not return to this form.
    activity.finish();
  }

  @Override public void bindFailure() {
    // The form keeps its input, so the user can retry.
    Toast.makeText(context, R.string.bind_bank_card_failure, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Runs after each edit of every watched field, so the button state follows the current text.
    tvBindBank.setEnabled(isEnable());
  }


  /**
   * True only when all seven watched fields are non-empty and the agreement is accepted.
   */
  private boolean isEnable(){
    return cbBankAggreement.isChecked() &&
        !TextUtils.isEmpty(etName.getText()) &&
        !TextUtils.isEmpty(etIdNo.getText()) &&
        !TextUtils.isEmpty(tvCardNo.getText()) &&
        !TextUtils.isEmpty(tvBankName.getText()) &&
        !TextUtils.isEmpty(tvBankAddress.getText()) &&
        !TextUtils.isEmpty(etBankDetailAddress.getText()) &&
        !TextUtils.isEmpty(etPhone.getText());
  }
}
