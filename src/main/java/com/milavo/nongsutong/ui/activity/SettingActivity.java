/*
 * Settings screen where taps on four rows open the password-change, help web page, about and
 * contact screens, and a tap on the logout label asks a LogoutPresenter to log out. The presenter
 * is built in setUpData and answers through logoutSuccess or logoutFailure, the two
 * LogoutContract.View callbacks. The logout handler uses logoutPresenter, so setUpData must have
 * run before that label is tapped.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.AppManager;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.LogoutReposity;
import com.milavo.nongsutong.contract.LogoutContract;
import com.milavo.nongsutong.event.LogoutEvent;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.presenter.LogoutPresenter;
import com.milavo.nongsutong.util.LoginAction;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Function:setting activity
 */
public class SettingActivity extends BaseActivity implements LogoutContract.View {
    @BindView(R.id.rlyt_update_login_pwd)
    RelativeLayout rlytUpdateLoginPwd;
    @BindView(R.id.phone_no_value)
    TextView phoneNoValue;
    @BindView(R.id.ll_binding_phone_number)
    RelativeLayout llBindingPhoneNumber;
    @BindView(R.id.main_business_value)
    TextView mainBusinessValue;
    @BindView(R.id.rlyt_help_center)
    RelativeLayout rlytHelpCenter;
    @BindView(R.id.tv_receiving_state)
    TextView tvReceivingState;
    @BindView(R.id.rlyt_receiving_mode)
    RelativeLayout rlytReceivingMode;
    @BindView(R.id.rlyt_about_us)
    RelativeLayout rlytAboutUs;
    @BindView(R.id.custom_phone)
    TextView customPhone;
    @BindView(R.id.rlyt_contact_us)
    RelativeLayout rlytContactUs;
    @BindView(R.id.setting_logout)
    TextView settingLogout;

    LogoutPresenter logoutPresenter;

    @Override
    protected void setUpView() {
        // Each click stream passes through throttleFirst(2, SECONDS): the first tap goes through
        // and later taps within two seconds are dropped. Taps at 0 s and 0.5 s open one
        // ModifyPasswordNextActivity, and a tap at 2.5 s opens another. The navigation rows
        // subscribe a LoginAction and put their work in call2.
        RxView.clicks(rlytUpdateLoginPwd).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object object) {
                Intent intent = new Intent(SettingActivity.this, ModifyPasswordNextActivity.class);
                startActivity(intent);
            }
        });

        RxView.clicks(rlytHelpCenter).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object object) {
                Intent intent = new Intent(SettingActivity.this, WebStaticActivity.class);
                // The help page address is built by Request.makeRequestUrl from a relative path
                // and sent under the "key_action" extra, so WebStaticActivity must read that same
                // key.
                intent.putExtra("key_action", Request.makeRequestUrl("app/help/huo_zhu/help-huozhu.html"));
                startActivity(intent);

            }
        });

        RxView.clicks(rlytAboutUs).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object object) {
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });

        RxView.clicks(rlytContactUs).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object object) {
                Intent intent = new Intent(SettingActivity.this, ContactServiceActivity.class);
                startActivity(intent);
            }
        });

        // Logout subscribes a plain Action1 instead of a LoginAction but keeps the two-second
        // throttle, so repeated taps call logout() at most once per window.
        RxView.clicks(settingLogout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //退出登录
                logoutPresenter.logout();
            }
        });
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_setting, R.string.setting, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The activity is passed twice, as a context and as the view that receives logoutSuccess
        // or logoutFailure.
        logoutPresenter = new LogoutPresenter(SettingActivity.this, SettingActivity.this, new LogoutReposity());
    }

    /**
     * The toast is shown while the activity is still alive. AppLogout returns before the
     * LogoutEvent is posted to the default EventBus, so subscribers react after that call, and
     * finish() closes the screen last.
     */
    @Override
    public void logoutSuccess() {
        Toast.makeText(SettingActivity.this, R.string.logout_success, Toast.LENGTH_SHORT).show();
        AppManager.getAppManager().AppLogout();
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    /**
     * The error payload is not shown: a fixed failure toast appears and the screen stays open, so
     * logout can be tapped again.
     */
    @Override
    public void logoutFailure(String errorJson) {
        Toast.makeText(SettingActivity.this, R.string.logout_failure, Toast.LENGTH_SHORT).show();
    }
}
