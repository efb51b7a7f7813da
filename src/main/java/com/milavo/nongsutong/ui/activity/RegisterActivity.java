/*
 * Drives the first step of signing up with a phone number: the user types a number, requests a
 * confirmation code, enters it and submits, after which a password screen opens. Text changes in
 * both fields feed afterTextChanged, which gates the code link and the submit button. Clicks go to
 * two presenters, and the activity's callbacks toast errors, start a 60-second countdown on the
 * code link, or launch SetPasswordActivity. The activity closes when a FinishEvent arrives on the
 * event bus, and it swaps the logo between a full and a small image as the soft keyboard shows and
 * hides.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.Entity.params.ConfirmNextParams;
import com.milavo.nongsutong.Entity.params.GetConfirmCodeParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.RegisterNextResposity;
import com.milavo.nongsutong.biz.repository.UpdatePasswordResposity;
import com.milavo.nongsutong.contract.RegisterNextContract;
import com.milavo.nongsutong.contract.UpdatePasswordContract;
import com.milavo.nongsutong.event.FinishEvent;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.presenter.RegisterNextPresenter;
import com.milavo.nongsutong.presenter.UpdatePasswordPresenter;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.MyCountDownTimer;
import com.milavo.nongsutong.widget.ClearEditText;
import com.milavo.nongsutong.widget.WarningDiloag;
import com.talriro.library.widgets.SoftKeyboardListener;
import com.talriro.library.widgets.SoftkeyboardLayout;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 注册
 */
public class RegisterActivity extends BaseActivity implements TextWatcher, RegisterNextContract.View, UpdatePasswordContract.View, Animation.AnimationListener, View.OnLayoutChangeListener, SoftKeyboardListener{

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.et_register_phone)
    ClearEditText etRegisterPhone;
    @BindView(R.id.et_register_verification_code)
    EditText etRegisterVerificationCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.llyt_get_verification_code)
    LinearLayout llytGetVerificationCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.cb_register_readme)
    CheckBox cbRegisterReadme;
    @BindView(R.id.tv_register_readme)
    TextView tvRegisterReadme;
    @BindView(R.id.llyt_container_extra)
    LinearLayout llytContainerExtra;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.ll_parent)
    SoftkeyboardLayout ll_parent;

    /**
     * Used here only to submit the number and code through confirmNext.
     */
    RegisterNextPresenter presenter;
    /**
     * Used here only to request the confirmation code; a successful request is handled in
     * onGetConfirmCodeSuccess, which starts countDownTimer.
     */
    UpdatePasswordPresenter updatePasswordPresenter;
    /**
     * Created in init() during setUpView, and cancelled in onDestroy so it stops updating
     * tvContent once the screen is gone.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * Compared by identity in onAnimationEnd to decide which logo image to show when an animation
     * finishes.
     */
    private Animation animation_to_little;
    private Animation animation_to_normal;
    private int DURATION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Event bus use is switched on ahead of super.onCreate, so the base setup already sees it;
        // onFinishEvent only fires while the activity is subscribed.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // One watcher serves both fields, and afterTextChanged rereads both, so it does not matter
        // which field changed.
        etRegisterPhone.addTextChangedListener(this);
        etRegisterVerificationCode.addTextChangedListener(this);
        // init must run before any code request succeeds, because onGetConfirmCodeSuccess starts
        // the timer that init creates.
        init();
        ll_parent.addSoftKeyboardListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a field that may already be cleared, for example by the binding's
        // unbind, or a timer that was never created.
        if (ll_parent != null) ll_parent.removeSoftKeyboardLsner(this);
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_register, R.string.free_register, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Both presenters are built here, before any click can reach onClick.
        presenter = new RegisterNextPresenter(this, this, new RegisterNextResposity());
        updatePasswordPresenter = new UpdatePasswordPresenter(this, this, new UpdatePasswordResposity());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_register, R.id.tv_content, R.id.tv_register_readme, R.id.tv_user_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                // Checked again here, even though afterTextChanged disables the link while the
                // number is empty.
                if(TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    Toast.makeText(this, R.string.phone_can_not_be_empty, Toast.LENGTH_SHORT).show();
                } else {
                    GetConfirmCodeParams params = new GetConfirmCodeParams();
                    params.mobile = etRegisterPhone.getText().toString();
                    params.type = "0";
                    // The signature is the MD5 of the number followed by Constants.MD5_KEY,
                    // upper-cased with Locale.US so the result does not depend on the device
                    // language.
                    params.encryptStr = MD5Util.MD5(params.mobile + Constants.MD5_KEY).toUpperCase(Locale.US);
                    updatePasswordPresenter.getConfirmCode(params);
                }
                break;
            case R.id.btn_register:
                // No format check is made here; the button is only enabled by afterTextChanged
                // when both the number and the code are non-empty.
                ConfirmNextParams params = new ConfirmNextParams();
                params.account = etRegisterPhone.getText().toString();
                params.verifyCode = etRegisterVerificationCode.getText().toString();
                presenter.confirmNext(params);
                break;
            case R.id.llyt_contact_service:
                WarningDiloag warningDiloag = new WarningDiloag(this, "4000000000", 1);
                warningDiloag.show();
                break;
            case R.id.tv_register_readme:
                Intent intent = new Intent(this, WebStaticActivity.class);
                // Both agreement links open WebStaticActivity with a full URL that
                // Request.makeRequestUrl builds from a relative page path, passed under
                // "key_action".
                intent.putExtra("key_action", Request.makeRequestUrl("app/agreement/softwareLicenseAgreement.html"));
                startActivity(intent);
                break;
            case R.id.tv_user_service:
                Intent intent1 = new Intent(this, WebStaticActivity.class);
                intent1.putExtra("key_action", Request.makeRequestUrl("app/agreement/userServiceAgreement.html"));
                startActivity(intent1);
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
        // Example: the number "13800000000" with an empty code enables the code link but leaves
        // the register button disabled. Both fields must be non-empty to enable the button.
        if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
            tvContent.setEnabled(false);
        } else {
            tvContent.setEnabled(true);
        }
        if (TextUtils.isEmpty(etRegisterVerificationCode.getText().toString()) || TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setEnabled(true);
        }
    }

    @Override
    public void confirSuccess() {
        // Passes the typed number as "account" and "register" as "type". SetPasswordActivity maps
        // "register" to its request type "0".
        Bundle bundle = new Bundle();
        bundle.putString("account", etRegisterPhone.getText().toString());
        bundle.putString("type", "register");
        Intent intent = new Intent(this, SetPasswordActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void confirFailure(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetConfirmCodeSuccess() {
        // Counts down 60000 ms in 1000 ms steps on tvContent, using the start and end texts set in
        // init.
        countDownTimer.start();
    }

    @Override
    public void onGetConfirmCodeFailure(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirmNextSuccess() {

    }

    @Override
    public void onConfirmNextFailure(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onFinishEvent(FinishEvent event) {
        // SetPasswordActivity posts this after a password is saved, so this sign-up screen closes
        // along with it instead of staying behind on the back stack.
        finish();
    }

    void init() {
        //初始化文字颜色
        tvRegisterReadme.setTextColor(getResources().getColor(R.color.c_ff3bb650));
        // tvContent is handed to the timer so it can show the remaining time while counting down.
        countDownTimer = new MyCountDownTimer(60000, 1000, tvContent);
        countDownTimer.setStartText(getString(R.string.change_cellphone_reget_code_int));
        countDownTimer.setEndText(getString(R.string.change_cellphone_reget_code));
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Identity check: only animation_to_little leaves the small logo; any other animation ends
        // with the full-size one.
        if(animation == animation_to_little) {
            ivLoginLogo.setImageResource(R.mipmap.icon_login_logo_s);
        } else {
            ivLoginLogo.setImageResource(R.mipmap.icon_login_logo);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // A taller bottom edge means the keyboard went away and a shorter one means it appeared. A
        // zero on either side, such as before the first layout, is ignored. Example: oldBottom
        // 1800 changing to bottom 1000 starts animation_to_little.
        if (oldBottom != 0 && bottom != 0 && (bottom > oldBottom)) {
            //keyboard down
            ivLoginLogo.setImageResource(R.mipmap.icon_login_logo);
            ivLoginLogo.startAnimation(animation_to_normal);
        } else if (oldBottom != 0 && bottom != 0 && (bottom < oldBottom)) {
            //keyboard up
            ivLoginLogo.startAnimation(animation_to_little);
        }
    }

    @Override
    public void onSoftKeyboardShow() {
        // Keyboard show and hide reports from ll_parent swap the logo image directly, with no
        // animation.
        showHorizontalLogo();
        LogUtil.e("show keyboard");
    }

    @Override
    public void onSoftKeyboardHide() {
        showVerticalLogo();
        LogUtil.e("hide keyboard");
    }

    private void showVerticalLogo() {
        ivLoginLogo.setImageResource(R.mipmap.icon_login_logo);
    }

    private void showHorizontalLogo() {
        ivLoginLogo.setImageResource(R.mipmap.icon_login_logo_s);
    }
}
