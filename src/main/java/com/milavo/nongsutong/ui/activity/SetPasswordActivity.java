/*
 * Collects a new login password twice, checks it, and sends its MD5 digest with the account to a
 * presenter, for sign-up, forgotten-password and change-password flows. In setUpData, initBundle
 * reads the account and the caller's "type" extra, which picks the toolbar title and the request
 * type: "0" for register and "1" for the other two. The text watcher enables the button only when
 * both fields hold non-blank text. On success the activity posts a FinishEvent so subscribers such
 * as RegisterActivity close, then finishes itself.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.Entity.params.SetLoginPasswordParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.SetLoginPassWordReposity;
import com.milavo.nongsutong.contract.SetLoginPasswordContract;
import com.milavo.nongsutong.event.FinishEvent;
import com.milavo.nongsutong.presenter.SetLoginPasswordPresenter;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.UIUtils;
import com.milavo.nongsutong.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity implements TextWatcher, SetLoginPasswordContract.View{

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.et_pwd_one)
    ClearEditText etPwdOne;
    @BindView(R.id.et_pwd_again)
    ClearEditText etPwdAgain;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Filled from the intent in initBundle. These stay empty if the extras lack them, and type
     * stays empty for any unrecognised "type" extra.
     */
    private String account = "";
    private String type = "";
    private String fromType = "";

    SetLoginPasswordPresenter presenter;

    @Override
    protected void setUpView() {
        etPwdOne.addTextChangedListener(this);
        etPwdAgain.addTextChangedListener(this);
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Example: RegisterActivity passes "register", which gives type "0". "forget" and "modify"
        // both give "1" and differ only in the title.
        account = bundle.getString("account", "");
        fromType = bundle.getString("type", "");
        if ("forget".equals(fromType)) {
            getToolbar_title().setText("\u627e\u56de\u5bc6\u7801");
            type = "1";
        } else if ("modify".equals(fromType)) {
            getToolbar_title().setText("\u4fee\u6539\u5bc6\u7801");
            type = "1";
        } else if ("register".equals(fromType)) {
            getToolbar_title().setText("\u8bbe\u7f6e\u5bc6\u7801");
            type = "0";
        }
    }

    private void setPassword() {
        String password = etPwdOne.getText().toString();
        String passwordAgain = etPwdAgain.getText().toString();
        // The rules apply in order: at least 6 characters, then both entries equal. Example:
        // "12345" fails the length check, and "123456" with "123457" fails the match.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            Toast.makeText(this, R.string.password_not_less_than_6, Toast.LENGTH_SHORT).show();
        } else {
            if(!password.equals(passwordAgain)) {
                Toast.makeText(this, R.string.password_not_same, Toast.LENGTH_SHORT).show();
            } else {
                SetLoginPasswordParams passwordParams = new SetLoginPasswordParams();
                passwordParams.account = account;
                // The raw text is salted with Constants.MD5_KEY before hashing, so only the digest
                // is sent.
                passwordParams.password = MD5Util.MD5(password + Constants.MD5_KEY);
                passwordParams.type = type;
                presenter.setLoginPassword(passwordParams);
            }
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
        // Text is trimmed only for this check. Whitespace-only input keeps the button disabled,
        // but setPassword validates and hashes the untrimmed text.
        if (TextUtils.isEmpty(etPwdAgain.getText().toString().trim()) || TextUtils.isEmpty(etPwdOne.getText().toString().trim())) {
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_register)
    public void onClickEvent(View view) {
        // A second guard on top of the binding's debounce; it returns without saving when
        // UIUtils.isFastClick reports true.
        if(UIUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_register:
                setPassword();
                break;
        }

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_set_pwd, R.string.setting_password, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // initBundle runs after the presenter is built and sets type, which the success and
        // failure callbacks use to pick their messages.
        presenter = new SetLoginPasswordPresenter(this, this, new SetLoginPassWordReposity());
        initBundle();
    }

    @Override
    public void onConfirmNextSuccess() {
        // Type "0" (register) gets the set-password messages; "1" or an empty type gets the update
        // messages.
        if ("0".equals(type)) {
            Toast.makeText(this, R.string.set_login_password_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.update_login_password_success, Toast.LENGTH_SHORT).show();
        }
        // Posted before finish, so a waiting RegisterActivity closes too and the user does not
        // return to the code screen.
        EventBus.getDefault().post(new FinishEvent());
        finish();
    }

    @Override
    public void onConfirmNextFailure() {
        if ("0".equals(type)) {
            Toast.makeText(this, R.string.set_login_password_failure, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.update_login_password_failure, Toast.LENGTH_SHORT).show();
        }
    }
}
