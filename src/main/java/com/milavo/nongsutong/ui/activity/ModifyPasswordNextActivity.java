/*
 * Verifies the signed-in user's phone with an SMS code before opening SetPasswordActivity to set a
 * new login password. The phone field is filled from saved user info and locked, and both text
 * fields feed afterTextChanged, which enables the next button. Clicks on the code text and the
 * next button are throttled, checked and passed to the presenter. Presenter callbacks start the
 * 60-second countdown on the code text, open the next screen or show the error in a toast. A
 * FinishEvent from the event bus closes this screen.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.params.GetConfirmCodeParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.UpdatePasswordResposity;
import com.milavo.nongsutong.contract.UpdatePasswordContract;
import com.milavo.nongsutong.event.FinishEvent;
import com.milavo.nongsutong.presenter.UpdatePasswordPresenter;
import com.milavo.nongsutong.util.LoginAction;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.MyCountDownTimer;
import com.milavo.nongsutong.util.RegUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 重置登录密码下一步
 */

public class ModifyPasswordNextActivity extends BaseActivity implements UpdatePasswordContract.View,TextWatcher {
//    修改密码
    UpdatePasswordPresenter presenter;



    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.llyt_get_verification_code)
    LinearLayout llytGetVerificationCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Created in init, started when a code request succeeds and cancelled in onDestroy. init must
     * run before any code request so that start has an instance.
     */
    public MyCountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Event bus delivery is switched on before super.onCreate, and onFinishEvent relies on it
        // to close this screen.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // The watcher is added before setText, so filling in the saved number already runs
        // afterTextChanged. With the code field still empty, btnNext starts disabled.
        etPhone.addTextChangedListener(this);
        etPhone.setText(SpUtils.getInstance().getUserInfo().mobile);
        etPhone.setEnabled(false);
        etVerificationCode.addTextChangedListener(this);
        init();
        initRxView();
    }

    private void initRxView() {
        // throttleFirst passes the first click and drops the rest for 2 seconds. Taps at 0 s, 1 s
        // and 2.5 s send requests at 0 s and 2.5 s only.
        RxView.clicks(tvContent)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new LoginAction() {
                    @Override
                    public void call2(Object o) {
                        GetConfirmCodeParams params=new GetConfirmCodeParams();
                        params.type="1";
                        params.mobile=etPhone.getText().toString();
                        if(TextUtils.isEmpty(params.mobile)){
                            Toast.makeText(ModifyPasswordNextActivity.this, R.string.phone_can_not_be_empty,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The request signature is the MD5 of the number followed by
                        // Constants.MD5_KEY, upper-cased with Locale.US so the result does not
                        // depend on the device locale.
                        params.encryptStr= MD5Util.MD5(params.mobile+Constants.MD5_KEY).toUpperCase(Locale.US);
                        presenter.getConfirmCode(params);
                    }
                });
        RxView.clicks(btnNext)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new LoginAction() {
                    @Override
                    public void call2(Object o) {
                        ConfirmNextParams params=new ConfirmNextParams();
                        params.account=etPhone.getText().toString();
                        params.verifyCode=etVerificationCode.getText().toString();
                        // Checks run in this order: empty number, phone format, empty code. The
                        // first failure shows a toast and returns without calling the presenter.
                        if(TextUtils.isEmpty(params.account)){
                            Toast.makeText(ModifyPasswordNextActivity.this, R.string.phone_can_not_be_empty,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(!RegUtil.isLegalPhone(params.account)){
                            Toast.makeText(ModifyPasswordNextActivity.this, R.string.phone_is_not_legal,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(TextUtils.isEmpty(params.verifyCode)){
                            Toast.makeText(ModifyPasswordNextActivity.this, R.string.vertify_code_can_not_be_empty,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        presenter.confirmNext(params);
                    }
                });

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_modify_password,R.string.setting_reset_login_password,MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        presenter=new UpdatePasswordPresenter(this,this,new UpdatePasswordResposity());
    }

    @Override
    public void onGetConfirmCodeSuccess() {
        // Enables next as soon as a code is sent, even while the code field is empty; the click
        // handler still rejects an empty code.
        btnNext.setEnabled(true);
        countDownTimer.start();
    }

    @Override
    public void onGetConfirmCodeFailure(String msg) {
        // A null or empty message shows nothing.
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirmNextSuccess() {
        // The account and type "modify" go to SetPasswordActivity. This screen stays open until a
        // FinishEvent arrives.
        Bundle bundle=new Bundle();
        bundle.putString("account",etPhone.getText().toString());
        bundle.putString("type","modify");
        Intent intent= new Intent(this, SetPasswordActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onConfirmNextFailure(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Next is enabled only while both the phone field and the code field are non-empty.
        if(!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etVerificationCode.getText().toString()) ){
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Subscribe
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before setUpView has run init. Cancelling stops the
        // timer from updating tvContent after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    void init(){
        // Counts 60000 ms in 1000 ms steps on tvContent, which is 60 ticks. The start and end
        // texts below are handed to the timer for display.
        countDownTimer=new MyCountDownTimer(60000,1000,tvContent);
        countDownTimer.setStartText(getString(R.string.change_cellphone_reget_code_int));
        countDownTimer.setEndText(getString(R.string.change_cellphone_reget_code));
    }
}
