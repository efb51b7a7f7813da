/*
 * Lets the user set a pay password for the account passed in the launching intent. setUpData reads
 * the "account" extra, setUpView attaches this activity as the text watcher on both fields and as
 * the button's click listener. The watcher enables the button only while both fields hold
 * non-blank text. A click checks length and equality, salts and hashes the password, and posts it.
 * A success closes the screen; a failure shows a toast and leaves the screen open for another try.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.params.SetPasswordParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.base.NullEntity;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.Urls;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.UIUtils;
import com.milavo.nongsutong.widget.ClearEditText;

import java.util.Map;

/**
 * 设置支付密码. The three views are bound by the committed SetPayPasswordActivity_ViewBinding, which
 * binds no click method, so the button is wired in setUpView.
 */
public class SetPayPasswordActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Bound by the view binding before setUpView runs, which adds listeners to them.
     */
    ClearEditText etPwdOne;
    ClearEditText etPwdAgain;
    Button btnRegister;
    /**
     * Stays empty when the intent carries no extras or no "account" key, and is sent as is in that
     * case.
     */
    private String account = "";

    @Override
    protected void setUpContentView() {
        // Same views and ids as the login password screen, so its layout is shared.
        setContentView(R.layout.activity_set_pwd, R.string.setting_reset_pay_password, MODE_BACK);
    }

    @Override
    protected void setUpView() {
        // Both fields share this watcher, so a change in either re-evaluates the button state from
        // both.
        etPwdOne.addTextChangedListener(this);
        etPwdAgain.addTextChangedListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            account = bundle.getString("account", "");
        }
    }

    private void setPayPassword() {
        String password = etPwdOne.getText().toString();
        String passwordAgain = etPwdAgain.getText().toString();
        // Checks the untrimmed text, unlike afterTextChanged: "12345" shows the toast, while
        // "123456" or six spaces pass on to the equality check.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            Toast.makeText(this, R.string.password_not_less_than_6, Toast.LENGTH_SHORT).show();
        } else {
            if (!password.equals(passwordAgain)) {
                Toast.makeText(this, R.string.password_not_same, Toast.LENGTH_SHORT).show();
            } else {
                // type "3" and regetype "3" set the pay password; level "2" as in the login password
                // request.
                SetPasswordParams passwordParams = new SetPasswordParams();
                passwordParams.account = account;
                // Only the MD5 of the password with Constants.MD5_KEY appended is sent, never the
                // typed text.
                passwordParams.password = MD5Util.MD5(password + Constants.MD5_KEY);
                passwordParams.type = "3";
                passwordParams.regetype = "3";
                passwordParams.level = "2";
                postPayPassword(passwordParams);
            }
        }
    }

    /**
     * Posted the way the repositories post: params flattened to a string map, and only success or
     * failure is used from the response.
     */
    private void postPayPassword(SetPasswordParams passwordParams) {
        // Both callbacks below call hideLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading(getString(R.string.commiting));
        // Round-trips through JSON to turn the params object's fields into the string map the post
        // call takes.
        Map<String, String> params = GsonUtil.jsonToMap(GsonUtil.objectToJson(passwordParams));
        String url = Request.makeRequestUrl(Urls.NEW_SET_PWD);
        OkHttpClientManager.postEnAsyn(url, params, new BaseResultCallback<NullEntity>() {
            @Override
            public void onSuccessMet(NullEntity data) {
                hideLoading();
                Toast.makeText(SetPayPasswordActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // The base callback's error handling runs first, then the indicator is hidden
                // before the toast.
                super.onError(request, e);
                hideLoading();
                // The server's message when there is one.
                Toast.makeText(SetPayPasswordActivity.this, TextUtils.isEmpty(e.getMessage()) ? "支付密码设置失败" : e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    public void onClick(View view) {
        // Taps arriving too soon after the previous one are dropped, so one burst of taps posts
        // the password once.
        if (UIUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_register:
                setPayPassword();
                break;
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
        // Spaces alone count as empty here, so the button stays disabled until both fields have a
        // visible character.
        if (TextUtils.isEmpty(etPwdAgain.getText().toString().trim()) || TextUtils.isEmpty(etPwdOne.getText().toString().trim())) {
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setEnabled(true);
        }
    }
}
