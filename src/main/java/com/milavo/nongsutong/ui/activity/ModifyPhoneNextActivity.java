/*
 * Confirms the phone number with an SMS code before opening BindNewPhoneActivity to bind a new
 * one. A text watcher on both fields keeps the next button enabled only while both are filled.
 * ButterKnife @OnClick routes the code text and the next button to onClickEvent, which sends the
 * typed values to the presenter unchecked. Presenter callbacks enable next, open the next screen
 * with the account and type "modify", or show the error in a toast.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.params.GetConfirmCodeParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.UpdatePasswordResposity;
import com.milavo.nongsutong.contract.UpdatePasswordContract;
import com.milavo.nongsutong.presenter.UpdatePasswordPresenter;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.MD5Util;

import java.util.Locale;

public class ModifyPhoneNextActivity extends BaseActivity implements UpdatePasswordContract.View,TextWatcher{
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
    @Override
    protected void setUpView() {
        // One watcher serves both fields, because afterTextChanged rereads both fields rather than
        // using the changed text.
        etPhone.addTextChangedListener(this);
        etVerificationCode.addTextChangedListener(this);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_modify_phone,R.string.confirm_binded_phone,MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        presenter=new UpdatePasswordPresenter(this,this,new UpdatePasswordResposity());
    }

    @OnClick({R.id.tv_content,R.id.btn_next})
    void onClickEvent(View view){
        // There is no default branch, so a click from any other view does nothing.
        switch (view.getId()){
            case R.id.tv_content:
                LogUtil.e("------------");
                GetConfirmCodeParams params=new GetConfirmCodeParams();
                params.type="1";
                params.mobile=etPhone.getText().toString();
                // The signature is the upper-case (Locale.US) MD5 of the typed number followed by
                // Constants.MD5_KEY. The number is not checked first, so an empty field is hashed
                // and sent.
                params.encryptStr=MD5Util.MD5(params.mobile+Constants.MD5_KEY).toUpperCase(Locale.US);
                presenter.getConfirmCode(params);
                break;
            case R.id.btn_next:
                ConfirmNextParams params1=new ConfirmNextParams();
                params1.account=etPhone.getText().toString();
                params1.verifyCode=etVerificationCode.getText().toString();
                // Both values go to confirmNext without empty or format checks.
                presenter.confirmNext(params1);
                break;
        }
    }
    @Override
    public void onGetConfirmCodeSuccess() {
        // Enables next once a code is sent. The next edit to either field reruns afterTextChanged,
        // which disables the button again if a field is empty.
        btnNext.setEnabled(true);
    }

    @Override
    public void onGetConfirmCodeFailure(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirmNextSuccess() {
        // The current number and type "modify" go to BindNewPhoneActivity; this screen is not
        // finished here.
        Bundle bundle=new Bundle();
        bundle.putString("account",etPhone.getText().toString());
        bundle.putString("type","modify");
        Intent intent= new Intent(this, BindNewPhoneActivity.class);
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
        // For example, a filled number with an empty code gives a disabled button, and typing one
        // code digit enables it.
        if(!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etVerificationCode.getText().toString()) ){
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }
}
