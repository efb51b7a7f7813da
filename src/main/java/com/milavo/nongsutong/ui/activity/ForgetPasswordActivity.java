/*
 * Runs the phone-verification step of password recovery. The user enters a phone number, requests
 * a code, types the code in, and on confirmation is sent to SetPasswordActivity with the account
 * and the type "forget". Clicks go from onClick to UpdatePasswordPresenter, whose results come
 * back through the UpdatePasswordContract.View callbacks here. A successful code request starts
 * the resend countdown on tvContent. Layout changes of ll_parent shrink or restore the logo with
 * two scale animations, whose end callback swaps the logo image. The screen stays open behind
 * SetPasswordActivity and closes when a FinishEvent arrives on the event bus.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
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
import com.milavo.nongsutong.biz.repository.UpdatePasswordResposity;
import com.milavo.nongsutong.contract.UpdatePasswordContract;
import com.milavo.nongsutong.event.FinishEvent;
import com.milavo.nongsutong.presenter.UpdatePasswordPresenter;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.MyCountDownTimer;
import com.milavo.nongsutong.widget.ClearEditText;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click, text, animation, layout and presenter-view listener, so every callback
 * below shares the same bound views and fields.
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher, UpdatePasswordContract.View, Animation.AnimationListener, View.OnLayoutChangeListener {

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
    @BindView(R.id.tv_register_readme)
    TextView tvRegisterReadme;
    @BindView(R.id.llyt_container_extra)
    LinearLayout llytContainerExtra;

    /**
     * Created in setUpData with this activity as both context and view; every request this screen
     * makes goes through it.
     */
    UpdatePasswordPresenter updatePasswordPresenter;

    /**
     * Built once in init and started only from onGetConfirmCodeSuccess, so the resend label counts
     * down only after the server accepts a request; it is cancelled in onDestroy.
     */
    private MyCountDownTimer countDownTimer;

    /**
     * onAnimationEnd tells these two apart by reference, so each must stay the single instance
     * created in setUpView.
     */
    private Animation animation_to_little;
    private Animation animation_to_normal;

    /**
     * Length in milliseconds of both logo animations.
     */
    private int DURATION = 100;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.ll_parent)
    View ll_parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The event bus is enabled before super.onCreate runs; onFinishEvent relies on it to
        // receive FinishEvent.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        etRegisterPhone.addTextChangedListener(this);
        etRegisterVerificationCode.addTextChangedListener(this);
        // This screen reuses R.layout.activity_register, and the llytContainerExtra section of
        // that layout is hidden here.
        llytContainerExtra.setVisibility(View.GONE);
        init();
        // Scales from full to half size over DURATION ms around an absolute pivot 50 by 50 pixels
        // from the view's top-left corner. No fill-after is set, so the view snaps back to full
        // size at the end, and onAnimationEnd swaps in the small image instead.
        animation_to_little = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 50, 50);
        animation_to_little.setDuration(DURATION);
        animation_to_little.setAnimationListener(this);
        animation_to_little.setInterpolator(new LinearInterpolator());

        // Reverse of the shrink: half to full size around the same 50,50 pixel pivot.
        animation_to_normal = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 50, 50);
        animation_to_normal.setDuration(DURATION);
        animation_to_normal.setInterpolator(new LinearInterpolator());
        animation_to_normal.setAnimationListener(this);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_register, R.string.find_password, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        updatePasswordPresenter = new UpdatePasswordPresenter(this, this, new UpdatePasswordResposity());
    }

    @OnClick({R.id.tv_content, R.id.btn_register})
    @Override
    public void onClick(View v) {
        // The @OnClick binding wires both ids to this method, and the view id picks which request
        // is sent.
        switch (v.getId()) {
            case R.id.tv_content:
                // An empty phone number stops the code request with a toast; nothing is trimmed,
                // so a number made only of spaces passes this check.
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    Toast.makeText(this, R.string.phone_can_not_be_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                GetConfirmCodeParams params = new GetConfirmCodeParams();
                params.mobile = etRegisterPhone.getText().toString();
                params.type = "1";
                // The request signature is the MD5 of the phone number followed by
                // Constants.MD5_KEY. It is upper-cased with Locale.US so the hex digits do not
                // depend on the device locale.
                String encryptStr = params.mobile + Constants.MD5_KEY;
                params.encryptStr = MD5Util.MD5(encryptStr).toUpperCase(Locale.US);
                updatePasswordPresenter.getConfirmCode(params);
                break;
            case R.id.btn_register:
                // There is no empty check here; afterTextChanged keeps btnRegister disabled while
                // either field is empty once the user has typed.
                ConfirmNextParams confirmParams = new ConfirmNextParams();
                confirmParams.verifyCode = etRegisterVerificationCode.getText().toString();
                confirmParams.account = etRegisterPhone.getText().toString();
                updatePasswordPresenter.confirmNext(confirmParams);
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
        // The same watcher is on both fields, so this runs for edits in either one. For example, a
        // filled phone with an empty code leaves the button disabled.
        if (TextUtils.isEmpty(etRegisterPhone.getText().toString()) || TextUtils.isEmpty(etRegisterVerificationCode.getText().toString())) {
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setEnabled(true);
        }
    }

    @Override
    public void onGetConfirmCodeSuccess() {
        // Starts the resend countdown on tvContent; countDownTimer is set in init, which setUpView
        // calls.
        countDownTimer.start();
    }

    @Override
    public void onGetConfirmCodeFailure(String msg) {
        // A null or empty message shows nothing, so that failure stays silent.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirmNextSuccess() {
        // Passes the typed phone as the account and "forget" as the type. This activity is not
        // finished here, so going back from SetPasswordActivity returns to it.
        Bundle bundle = new Bundle();
        bundle.putString("account", etRegisterPhone.getText().toString());
        bundle.putString("type", "forget");
        Intent intent = new Intent(this, SetPasswordActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onConfirmNextFailure(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes this screen whenever a FinishEvent is posted on the bus.
     */
    @Subscribe
    public void onFinishEvent(FinishEvent event){
        finish();
    }

    void init() {
        // The label the timer drives is the same tvContent that triggers code requests; the start
        // and end texts are set once here.
        countDownTimer = new MyCountDownTimer(60000, 1000, tvContent);
        countDownTimer.setStartText(getString(R.string.change_cellphone_reget_code_int));
        countDownTimer.setEndText(getString(R.string.change_cellphone_reget_code));
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // At the end of the shrink the small logo is installed, because the view returns to full
        // scale without fill-after; at the end of the restore the normal logo is set again.
        if (animation == animation_to_little) {
            ivLoginLogo.setImageResource(R.mipmap.icon_login_logo_s);
        } else {
            ivLoginLogo.setImageResource(R.mipmap.icon_login_logo);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added in onResume and removed in onPause, so layout changes are handled only while the
        // screen is in the foreground, and the listener is never added twice.
        if (ll_parent != null) ll_parent.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ll_parent != null) ll_parent.removeOnLayoutChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvContent after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero checks skip layouts that have no earlier size. A bottom that grows, e.g. 1000
        // to 1800, restores the large logo first and animates it up from half size. A bottom that
        // shrinks, e.g. 1800 to 1000, as when a soft keyboard takes space, scrolls to the end and
        // shrinks the logo.
        if (oldBottom != 0 && bottom != 0 && bottom > oldBottom) {
            ivLoginLogo.setImageResource(R.mipmap.icon_login_logo);
            ivLoginLogo.startAnimation(animation_to_normal);
        } else if (oldBottom != 0 && bottom != 0 && bottom < oldBottom) {
            // The scroll is posted 10 ms later so it runs after the new layout is applied;
            // scrolling now would use the old content height.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 10L);
            ivLoginLogo.startAnimation(animation_to_little);
        }
    }
}
