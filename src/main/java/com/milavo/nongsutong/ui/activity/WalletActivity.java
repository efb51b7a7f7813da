/*
 * Collects the details for binding a new bank card: the user enters name, id and phone, picks a
 * card number in a dialog and a region in a location screen, then submits. A confirmed card number
 * starts an asynchronous bank lookup through BankTypePresenter, whose answer fills or clears the
 * bank name field. The chosen region reaches addressEvent as a BankAddressEvent over the event bus
 * and is kept in three id fields. Submission goes through BindBankCardPresenter, which reports
 * back through bindSuccess, where the screen closes, or bindFailure, where it stays open.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.BankTypeReposity;
import com.milavo.nongsutong.biz.repository.BindBankCardReposity;
import com.milavo.nongsutong.contract.BankTypeContract;
import com.milavo.nongsutong.contract.BindBankCardContract;
import com.milavo.nongsutong.event.BankAddressEvent;
import com.milavo.nongsutong.presenter.BankTypePresenter;
import com.milavo.nongsutong.presenter.BindBankCardPresenter;
import com.milavo.nongsutong.ui.dialog.BankCardNumDialog;
import com.milavo.nongsutong.ui.fragment.SelectLocationFragment;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;

public class WalletActivity extends BaseActivity implements BankCardNumDialog.Callback, BankTypeContract.View, BindBankCardContract.View {
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.tv_bind_bank)
    TextView tvBindBank;
    @BindView(R.id.rlyt_bank_card)
    RelativeLayout rlytBankCard;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.et_bank_detail_address)
    EditText etBankDetailAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_bank_aggreement)
    CheckBox cbBankAggreement;
    @BindView(R.id.llyt_container_extra)
    LinearLayout llytContainerExtra;

    BankCardNumDialog dialog;
    BankTypePresenter bankTypePresenter;
    BindBankCardPresenter bindBankCardPresenter;
    /**
     * Region ids start as empty strings and stay so until an address event arrives; onBindClick
     * sends them as they are.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate so addressEvent can receive BankAddressEvent posts.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_wallet, R.string.bind_bank_card, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Both presenters are created here and used only from the click and dialog callbacks.
        bankTypePresenter = new BankTypePresenter(this, this, new BankTypeReposity());
        bindBankCardPresenter = new BindBankCardPresenter(this, this, new BindBankCardReposity());
    }

    /**
     * The submit button, card row and address row share this handler, which branches on view id.
     */
    @OnClick({R.id.tv_bind_bank, R.id.rlyt_bank_card, R.id.rl_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_bank:
                onBindClick();
                break;
            case R.id.rlyt_bank_card:
                // Created on the first tap with this activity as its callback, then reused.
                if (dialog == null) {
                    dialog = DialogUtil.getBankCardDialog();
                    dialog.setCallback(this);
                }
                // isAdded prevents adding the dialog fragment a second time while it is showing.
                if (!dialog.isAdded())
                    dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
                break;
            case R.id.rl_address:
                // No result is read from this launch; the chosen region arrives later in
                // addressEvent.
                Intent intent = new Intent(this, SelectedLocationActivity.class);
                intent.putExtra("key_action", SelectLocationFragment.ADDRESS_BANK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the form text as entered, once the agreement is checked. The outcome comes back through
     * bindSuccess or bindFailure.
     */
    private void onBindClick() {
        // The agreement check comes first. When the box is unchecked, the toast joins the prefix
        // and agreement strings into one message and nothing is sent.
        if (!cbBankAggreement.isChecked()) {
            Toast.makeText(this, getString(R.string.bank_agreement_prefix) + getString(R.string.bank_agreement), Toast.LENGTH_SHORT).show();
            return;
        }
        BindBankCardParams params = new BindBankCardParams();
        // memberId is read from the user info held by SpUtils at the moment of submit.
        params.memberId = SpUtils.getInstance().getUserInfo().memberId;
        params.realName = etName.getText().toString();
        params.idCard = etIdNo.getText().toString();
        // The bank name is whatever the last lookup left: the looked-up bank type, or empty after
        // a failure or before any number is confirmed.
        params.depositBankName = tvBankName.getText().toString();
        params.subBankName = etBankDetailAddress.getText().toString();
        params.bankCardNo = tvCardNo.getText().toString();
        params.mobile = etPhone.getText().toString();
        params.provinceId = provinceId;
        params.cityId = cityId;
        params.areaId = areaId;

        bindBankCardPresenter.bindBankCard(params);
    }

    @Subscribe
    public void addressEvent(BankAddressEvent event) {
        LogUtil.e(event.toString());
        // The event's parentId is the city id.
        provinceId = event.provinceId;
        cityId = event.parentId;
        areaId = event.areaId;
        // The label joins province, parent and area names without separators.
        tvBankAddress.setText(event.province + event.parentName + event.areaName);
    }

    @Override
    public void onBankCardNumConfirmClick(String num) {
        // The number is shown at once; the bank name follows when the lookup answers.
        tvCardNo.setText(num);
        BankInputParams params = new BankInputParams();
        params.bankCardNo = num;
        bankTypePresenter.getBankInfo(params);
    }

    @Override
    public void onGetBankTypeSuccess(BankCardInfo bankCardInfo) {
        tvBankName.setText(bankCardInfo.bankType);
    }

    @Override
    public void onGetBankTypeFailure(String msg) {
        // The old bank name does not belong to the new number.
        tvBankName.setText("");
    }

    @Override
    public void bindSuccess() {
        // On success the screen closes without setting an activity result.
        Toast.makeText(this, R.string.bind_bank_card_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void bindFailure() {
        // On failure the form keeps what was entered, so the user can correct it and submit again.
        Toast.makeText(this, R.string.bind_bank_card_failure, Toast.LENGTH_SHORT).show();
    }
}
