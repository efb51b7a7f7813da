/*
 * Reads a bank card number in an activity styled as a dialog, asks a BankTypePresenter for the
 * card's bank, and returns both to the caller. Confirm with an empty field only shows a message.
 * Otherwise the presenter answers through onGetBankTypeSuccess, which finishes with RESULT_OK and
 * "bank" and "carNo" extras on the launching intent. On failure, onGetBankTypeFailure keeps the
 * screen open with a message. Cancel finishes without setting a result.
 */
package com.milavo.nongsutong.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankInputParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.BankTypeReposity;
import com.milavo.nongsutong.contract.BankTypeContract;
import com.milavo.nongsutong.presenter.BankTypePresenter;

public class BankInputNoDiloag extends BaseActivity implements View.OnClickListener, BankTypeContract.View {

    @BindView(R.id.et_input_bank_no)
    EditText etInputBankNo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_OK)
    TextView tvOK;
    @BindView(R.id.flyt_bg)
    FrameLayout flyt_bg;//动画背景


    BankTypePresenter presenter;

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_bank_input_diloag, 0, MODE_NONE);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // This activity is passed as both of the first two arguments; as the contract's View, it
        // receives results through the two callbacks at the end.
        presenter = new BankTypePresenter(this, this, new BankTypeReposity());
    }

    private void initView() {
        AnimationSet as = new AnimationSet(true);
        // On the background, x moves from 0 to 2 pixels and y starts one own height above its
        // place, over 500 ms.
        TranslateAnimation al = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 2f, Animation.RELATIVE_TO_SELF, -1f, -1, 200f);
        al.setDuration(500);
        as.addAnimation(al);
        flyt_bg.startAnimation(as);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_OK})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_OK:
                initGetFunction();
                break;
            default:
                break;
        }
    }


    private void initGetFunction() {
        if (!TextUtils.isEmpty(etInputBankNo.getText().toString())) {
            BankInputParams params = new BankInputParams();
            params.bankCardNo = etInputBankNo.getText().toString();
            // The text is sent as typed; the check above rejects only an empty field, not a short
            // or malformed number.
            presenter.getBankInfo(params);
        } else {
            Toast.makeText(this, "请填入银行卡号码!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetBankTypeSuccess(BankCardInfo bankCardInfo) {
        // The launching intent's extras are reused, so whatever the caller put in comes back along
        // with the two new values.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        bundle.putString("bank", bankCardInfo.bankType);
        bundle.putString("carNo", etInputBankNo.getText().toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetBankTypeFailure(String msg) {
        // The failure message is not shown; the user always sees the same hint.
        Toast.makeText(this, "请检查银行卡号是否输入正确！", Toast.LENGTH_SHORT).show();
    }

}
