/*
 * Signs a user in with a phone number and password, and links to password recovery and
 * registration. The login click hashes the password with Constants.MD5_KEY, adds the device token
 * and hands the params to LoginPresenter. The LoginContract.View callbacks then report the result,
 * and on success a LoginEvent is posted and the screen closes. A text watcher keeps the login
 * button enabled only when both fields have text, and a checkbox toggles password visibility. Soft
 * keyboard show and hide callbacks from SoftkeyboardLayout swap the logo image and move the form's
 * top margin between 0 and 63 passed through DensityUtil.dip2px.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.DensityUtil;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.LoginParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.LoginReposity;
import com.milavo.nongsutong.contract.LoginContract;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.presenter.LoginPresenter;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.umeng.UmengUtil;
import com.milavo.nongsutong.widget.ClearEditText;
import com.talriro.library.widgets.SoftKeyboardListener;
import com.talriro.library.widgets.SoftkeyboardLayout;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener, LoginContract.View, View.OnLayoutChangeListener, Animation.AnimationListener, SoftKeyboardListener {


    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;//登录手机
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;//登录密码
    @BindView(R.id.cb_password_or)
    CheckBox cbPasswordOr;//是否显示密码
    @BindView(R.id.btn_login)
    Button btnLogin;//登录按钮
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;//忘记密码
    @BindView(R.id.llyt_login)
    LinearLayout llytLogin;//中间部分
    @BindView(R.id.ll_parent)
    SoftkeyboardLayout ll_parent;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    /**
     * Created in setUpData with this activity as context and view; every login request goes
     * through it.
     */
    LoginPresenter presenter;
    private boolean isLargeThanJellyBean;
    Animation animation_to_little;
    Animation animation_to_normal;
    /**
     * Length in milliseconds for the logo animations; onAnimationEnd tells animation_to_little and
     * animation_to_normal apart by reference.
     */
    private int DURATION = 150;
    int iv_width;
    int iv_height;


    /**
     * Bound to both ids; the view id picks between logging in and opening ForgetPasswordActivity.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                LoginParams params = new LoginParams();
                params.account = etLoginPhone.getText().toString();
                // The typed password is not sent as is. The field text plus Constants.MD5_KEY is
                // hashed and upper-cased with Locale.US so the hex digits do not vary by locale.
                // The phone goes unhashed as the account.
                String encryptStr = etLoginPwd.getText().toString() + Constants.MD5_KEY;
                params.password = MD5Util.MD5(encryptStr).toUpperCase(Locale.US);
                // Adds the push device token from UmengUtil to the same login request.
                params.device_tokens = UmengUtil.getDevice_Token(this);
                presenter.login(params);
                break;
            case R.id.tv_forget_pwd:
                Bundle bundle = new Bundle();
                // ForgetPasswordActivity is opened with the extra type "forget".
                bundle.putString("type", "forget");
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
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
        // The same watcher serves both fields; login is enabled only when the phone and the
        // password are both non-empty.
        if (!TextUtils.isEmpty(etLoginPhone.getText().toString()) && !TextUtils.isEmpty(etLoginPwd.getText().toString())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, the password shows as plain text with the open icon; when unchecked, it is
        // masked with the closed icon.
        if (isChecked) {
            cbPasswordOr.setBackgroundResource(R.mipmap.icon_login_open);
            etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            cbPasswordOr.setBackgroundResource(R.mipmap.icon_login_closed);
            etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end after the transformation change, so typing continues after
        // the existing text.
        etLoginPwd.setSelection(etLoginPwd.getText().length());
    }

    @Override
    protected void setUpView() {
        isLargeThanJellyBean = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1;
        // Prefills the phone from stored user info and puts the cursor after it. The watchers are
        // added only afterwards, so this setText does not run afterTextChanged, and the button
        // keeps its layout state until the user edits.
        etLoginPhone.setText(SpUtils.getInstance().getUserInfo().mobile);
        etLoginPhone.setSelection(etLoginPhone.getText().length());
        etLoginPhone.addTextChangedListener(this);
        etLoginPwd.addTextChangedListener(this);
        cbPasswordOr.setOnCheckedChangeListener(this);
        // The toolbar menu becomes the register link and is routed through onMenuClick.
        getToolbar_menu().setText(R.string.free_register);
        getToolbar_menu().setVisibility(View.VISIBLE);
        getToolbar_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick();
            }
        });
        // The keyboard callbacks drive the logo and margin changes; this listener is removed in
        // onDestroy.
        ll_parent.addSoftKeyboardListener(this);
    }


    @Override
    protected void onMenuClick() {
        LogUtil.e("menuclick........");
        startActivity(new Intent(this,RegisterActivity.class));
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_login, 0, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        presenter = new LoginPresenter(this, this, new LoginReposity());
    }

    @Override
    public void onLoginSuccess(UserInfoEntity infoEntity) {
        // Lets any subscriber on the bus react to the login before this screen closes.
        EventBus.getDefault().post(new LoginEvent());
        Toast.makeText(this, R.string.login_success, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onLoginFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addSoftKeyboardListener in setUpView, so the layout no longer calls back into
        // a destroyed activity.
        if (ll_parent != null) ll_parent.removeSoftKeyboardLsner(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LogUtil.e("top:" + top + ",bottom:" + bottom + ",oldTop:" + oldTop + ",oldBottom:" + oldBottom);
        // The zero checks skip layouts that have no earlier size. A bottom that grows, e.g. 900 to
        // 1700, restores the 63 margin and the large logo; a bottom that shrinks sets the margin
        // to 0 and starts the shrink.
        if (oldBottom != 0 && bottom != 0 && bottom > oldBottom) {
            ivLoginBack.setImageResource(R.mipmap.icon_login_logo);
            LogUtil.e("键盘收起。。。。。。。。");
            resetLoginParams(DensityUtil.dip2px(this, 63));
            ivLoginBack.startAnimation(animation_to_normal);
        } else if (oldBottom != 0 && bottom != 0 && bottom < oldBottom) {
            LogUtil.e("键盘谈起。。。。。。。。");
            resetLoginParams(0);
            ivLoginBack.startAnimation(animation_to_little);
        }
    }


    private void resetLoginParams(int top) {
        // Sets only the top margin and resets left, right and bottom to 0. ll_login's layout
        // params must be LinearLayout.LayoutParams for this cast to succeed.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_login.getLayoutParams();
        params.setMargins(0, top, 0, 0);
        ll_login.setLayoutParams(params);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The shrink's end shows the small logo and any other animation's end shows the normal
        // one.
        if (animation == animation_to_little) {
            ivLoginBack.setImageResource(R.mipmap.icon_login_logo_s);
            LogUtil.e("to --- little----" + ivLoginBack.getHeight());
        } else {
            ivLoginBack.setImageResource(R.mipmap.icon_login_logo);
            LogUtil.e("to --- normal----" + ivLoginBack.getHeight());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onSoftKeyboardShow() {
        // Keyboard shown: the small logo is set and the form's top margin drops to 0.
        showHorizontalLogo();
        LogUtil.e("show keyboard");
        resetLoginParams(0);
    }

    @Override
    public void onSoftKeyboardHide() {
        // Keyboard hidden: the large logo returns and the top margin goes back to 63 through
        // dip2px, the same values onLayoutChange uses.
        showVerticalLogo();
        LogUtil.e("hide keyboard");
        resetLoginParams(DensityUtil.dip2px(this, 63));
    }

    private void showVerticalLogo() {
        ivLoginBack.setImageResource(R.mipmap.icon_login_logo);
    }

    private void showHorizontalLogo() {
        ivLoginBack.setImageResource(R.mipmap.icon_login_logo_s);
    }

}
