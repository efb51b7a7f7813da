/*
 * Edits an existing bank card record passed in through the intent: the form is filled from that
 * BankCardInfo, and the user can change fields, pick a new card number in a dialog and pick a new
 * bank region in a location screen. The submit button validates the form and sends an
 * UpdateBankCardParams through UpdateBankCardPresenter. A confirmed card number starts an
 * asynchronous bank lookup through BankTypePresenter, and its answer rewrites the bank name field.
 * Region choices arrive as BankAddressEvent over the event bus and are written into the shared
 * info object, which the submit later reads for region ids, infoId and auditStatus.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankInputParams;
import com.milavo.nongsutong.Entity.params.UpdateBankCardParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.BankTypeReposity;
import com.milavo.nongsutong.biz.repository.UpdateBankCardReposity;
import com.milavo.nongsutong.contract.BankTypeContract;
import com.milavo.nongsutong.contract.UpdateBankCardInfoContract;
import com.milavo.nongsutong.event.BankAddressEvent;
import com.milavo.nongsutong.presenter.BankTypePresenter;
import com.milavo.nongsutong.presenter.UpdateBankCardPresenter;
import com.milavo.nongsutong.ui.dialog.BankCardNumDialog;
import com.milavo.nongsutong.ui.fragment.SelectLocationFragment;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LoginAction;
import com.milavo.nongsutong.util.RegUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class UpdateBankInfoActivity extends BaseActivity implements UpdateBankCardInfoContract.View, BankCardNumDialog.Callback, BankTypeContract.View {
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    /**
     * Created in setUpData; sends the validated update and answers through onUpdateBankCardSuccess
     * or onUpdateBankCardFailure.
     */
    UpdateBankCardPresenter presenter;
    /**
     * Created in setUpData; looks up the bank for a newly confirmed card number and answers
     * through onGetBankTypeSuccess or onGetBankTypeFailure.
     */
    BankTypePresenter bankTypePresenter;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.et_bank_detail_address)
    EditText etBankDetailAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bind_bank)
    TextView tvBindBank;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;


    /**
     * The record being edited, read from the intent. onAddressEvent overwrites its provinceId,
     * cityId and areaId, and the submit copies infoId, auditStatus and those ids from it rather
     * than from the form.
     */
    BankCardInfo info;
    /**
     * Created on the first tap of the card row and reused afterwards; its confirm button calls
     * back into onBankCardNumConfirmClick.
     */
    BankCardNumDialog dialog;
    BankAddressEvent event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled ahead of super.onCreate so the @Subscribe handler onAddressEvent can receive
        // BankAddressEvent posts.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // Each of these clickables uses throttleFirst, which passes the first click in a
        // two-second window and drops the rest. Taps at 0 s, 0.5 s and 2.1 s therefore open the
        // picker twice, not three times.
        RxView.clicks(tvBankAddress).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                Intent intent = new Intent(UpdateBankInfoActivity.this, SelectedLocationActivity.class);
                // No result is read back from this launch; the chosen region is applied when
                // onAddressEvent receives a BankAddressEvent.
                intent.putExtra("key_action", SelectLocationFragment.ADDRESS_BANK);
                startActivity(intent);
            }
        });
        // The address row opens the same location screen as the address text, and each has its own
        // throttle.
        RxView.clicks(rlAddress).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                Intent intent = new Intent(UpdateBankInfoActivity.this, SelectedLocationActivity.class);
                intent.putExtra("key_action", SelectLocationFragment.ADDRESS_BANK);
                startActivity(intent);
            }
        });

        RxView.clicks(tvBindBank).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                UpdateBankCardParams params = new UpdateBankCardParams();
                // Record id and audit status come from the record passed in, not from the form, so
                // the update targets that same record.
                params.infoId = info.infoId;
                params.memberId = SpUtils.getInstance().getUserInfo().memberId;
                params.auditStatus = info.auditStatus;

                // Checks run in a fixed order: id card, phone, card number, then the required text
                // fields. The first failure shows its toast and returns, so the presenter is
                // called only when every check passes.
                params.idCard = etIdNo.getText().toString();
                if (!RegUtil.isIdCardLegal(params.idCard)) {
                    Toast.makeText(UpdateBankInfoActivity.this, R.string.please_input_legal_id, Toast.LENGTH_SHORT).show();
                    return;
                }
                params.mobile = etPhone.getText().toString();
                if (!RegUtil.isLegalPhone(params.mobile)) {
                    Toast.makeText(UpdateBankInfoActivity.this, R.string.please_input_legal_phone, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Read from the text view that onBankCardNumConfirmClick sets, or that showView
                // filled if no new number was confirmed.
                params.bankCardNo = tvCardNo.getText().toString();
                if (!RegUtil.isLegalBankCardNo(params.bankCardNo)) {
                    Toast.makeText(UpdateBankInfoActivity.this, R.string.please_input_legal_bank_card_no, Toast.LENGTH_SHORT).show();
                    return;
                }

                params.depositBankName = tvBankName.getText().toString();
                params.subBankName = etBankDetailAddress.getText().toString();
                params.realName = etName.getText().toString();
                // Region ids hold the original values until an address event replaces them in
                // info.
                params.provinceId = info.provinceId;
                params.cityId = info.cityId;
                params.areaId = info.areaId;


                // Branch name, real name and all three region ids must be non-empty;
                // TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(params.depositBankName)
                        || TextUtils.isEmpty(params.subBankName)
                        || TextUtils.isEmpty(params.realName)
                        || TextUtils.isEmpty(params.provinceId)
                        || TextUtils.isEmpty(params.cityId)
                        || TextUtils.isEmpty(params.areaId)) {
                    Toast.makeText(UpdateBankInfoActivity.this, R.string.please_complete_info, Toast.LENGTH_SHORT).show();
                    return;
                }

                presenter.updateBankCardInfo(params);
            }
        });
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_update_bank_info, R.string.update_bank_card, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The caller must put a BankCardInfo under "key_action"; showView reads its fields right
        // away, before the presenters exist.
        info = getIntent().getParcelableExtra("key_action");
        showView();

        presenter = new UpdateBankCardPresenter(this, this, new UpdateBankCardReposity());
        bankTypePresenter = new BankTypePresenter(this, this, new BankTypeReposity());
    }

    /**
     * Fills the form from info. depositBankName is expected as two parts joined by "·": for "A·B"
     * the header shows bank "A" and card type "B", while the bank name field shows the whole
     * "A·B". The header keeps only the last four digits, so for a 16-character number
     * substring(12) keeps characters 13 to 16. The address shows province and city only, and each
     * EditText gets its cursor at the end of its text.
     */
    private void showView() {
        tvBank.setText(info.depositBankName.split("·")[0]);
        tvCardType.setText(info.depositBankName.split("·")[1]);
        tvCardNum.setText(getString(R.string.bank_card_num_1, info.bankCardNo.substring(info.bankCardNo.length() - 4)));
        etName.setText(info.realName);
        etName.setSelection(etName.getText().length());
        etIdNo.setText(info.idCard);
        etIdNo.setSelection(etIdNo.getText().length());
        tvCardNo.setText(info.bankCardNo);
        tvBankName.setText(info.depositBankName);
        tvBankAddress.setText(info.provinceName + info.cityName);
        etBankDetailAddress.setText(info.subBankName);
        etPhone.setText(info.mobile);
        etPhone.setSelection(etPhone.getText().length());
    }

    @Subscribe
    public void onAddressEvent(BankAddressEvent event) {
        this.event = event;
        info.cityId = event.parentId;
        info.provinceId = event.provinceId;
        info.areaId = event.areaId;
        tvBankAddress.setText(event.province + event.parentName + event.areaName);
    }

    /**
     * Tapping a form row focuses the matching field and puts the cursor at its end; the card row
     * opens the number dialog instead. The address row and submit button are left out because
     * setUpView handles them with throttled listeners.
     */
    @OnClick({R.id.rlyt_bank_card, R.id.rl_name, R.id.rl_id, R.id.rl_bank_branch_name, R.id.rl_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                etName.requestFocus();
                etName.setSelection(etName.getText().length());
                break;
            case R.id.rl_id:
                etIdNo.requestFocus();
                etIdNo.setSelection(etIdNo.getText().length());
                break;
            case R.id.rlyt_bank_card:
                // The dialog and its callback are set up only once; later taps reuse the same
                // instance.
                if (dialog == null) {
                    dialog = DialogUtil.getBankCardDialog();
                    dialog.setCallback(this);
                }
                // isAdded guards against adding the same fragment again while it is already
                // showing.
                if (!dialog.isAdded())
                    dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
                break;
            case R.id.rl_bank_branch_name:
                etBankDetailAddress.requestFocus();
                etBankDetailAddress.setSelection(etBankDetailAddress.getText().length());
                break;
            case R.id.rl_phone:
                etPhone.requestFocus();
                etPhone.setSelection(etPhone.getText().length());
                break;
        }
    }

    @Override
    public void onUpdateBankCardSuccess() {
        // An empty Intent with RESULT_OK tells a caller that started this screen for a result that
        // the update went through, and the screen then closes.
        setResult(RESULT_OK, new Intent());
        Toast.makeText(this, R.string.update_bank_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onUpdateBankCardFailure() {

    }

    @Override
    public void onBankCardNumConfirmClick(String num) {
        // The number is shown at once, before the lookup below answers.
        tvCardNo.setText(num);
        BankInputParams params = new BankInputParams();
        params.bankCardNo = num;
        // The bank name arrives asynchronously in onGetBankTypeSuccess. Until then tvBankName keeps
        // its previous text; a failed lookup clears it.
        bankTypePresenter.getBankInfo(params);
    }

    @Override
    public void onGetBankTypeSuccess(BankCardInfo bankCardInfo) {
        // bankType replaces the whole bank name text, including the "·"-joined form that showView
        // set, and the submit sends it as depositBankName.
        tvBankName.setText(bankCardInfo.bankType);
    }

    @Override
    public void onGetBankTypeFailure(String msg) {
        // The old bank name does not belong to the new number, so the submit is refused until a
        // lookup succeeds.
        tvBankName.setText("");
    }
}
