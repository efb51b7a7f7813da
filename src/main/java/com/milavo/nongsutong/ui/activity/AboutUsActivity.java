/*
 * Shows the app's about screen. Both version labels get the installed version name, four rows open
 * static web pages in WebStaticActivity, and the version row asks UpdateAppInfoPresenter for
 * update info. The presenter is built in setUpData and reports back through the
 * UpdateAppContract.View callbacks here. A non-null result opens an UpdateAppDialog, and its
 * updateNow callback starts UpdateAppService with the download address. Every row click is
 * throttled so that only the first tap in each two-second window is handled.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.code19.library.AppUtils;
import com.code19.library.SystemUtils;
import com.milavo.nongsutong.Entity.UpdateAppInfoEntity;
import com.milavo.nongsutong.Entity.params.UpdateAppParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.UpdateAppInfoReposity;
import com.milavo.nongsutong.contract.UpdateAppContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.presenter.UpdateAppInfoPresenter;
import com.milavo.nongsutong.service.UpdateAppService;
import com.milavo.nongsutong.ui.dialog.UpdateAppDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LoginAction;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class AboutUsActivity extends BaseActivity implements UpdateAppContract.View,
        UpdateAppDialog.UpdateCallback {

    @BindView(R.id.rlyt_about_company)
    RelativeLayout rlytAboutCompany;
    @BindView(R.id.tv_app_vision)
    TextView tvAppVision;
    @BindView(R.id.rlyt_law)
    RelativeLayout rlytLaw;
    @BindView(R.id.rlyt_agreement)
    RelativeLayout rlytAgreement;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.rl_version)
    RelativeLayout rl_version;
    @BindView(R.id.rlyt_user_service)
    RelativeLayout rl_user_service;
    /**
     * Assigned in setUpData. The version-row click dereferences it, so it must be set before that
     * row can be tapped.
     */
    UpdateAppInfoPresenter updateAppInfoPresenter;
    /**
     * Opens WebStaticActivity with the page URL in the "key_action" extra. The same extra key
     * carries the APK address to UpdateAppService in updateNow.
     */
    private void jumpTo( String url) {
        Intent intent = new Intent(AboutUsActivity.this, WebStaticActivity.class);
        intent.putExtra("key_action", url);
        startActivity(intent);
    }

    @Override
    protected void setUpView() {
        // Prefixes the installed version name with "v", so 2.3.1 becomes v2.3.1. tv_version_name
        // gets the same text.
        tvAppVision.setText("v" + AppUtils.getAppVersionName(this, AppUtils.getAppPackageName(this)));
        tv_version_name.setText("v" + AppUtils.getAppVersionName(this, AppUtils.getAppPackageName(this)));
        // throttleFirst passes one click and then drops the rest for two seconds. With taps at 0
        // s, 1 s and 2.5 s, the page opens only at 0 s and 2.5 s, so a double tap doesn't start
        // two activities.
        RxView.clicks(rlytAboutCompany).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object aVoid) {
                jumpTo( Request.makeRequestUrl("app/about/aboutDriver.html"));
            }
        });
        RxView.clicks(rlytLaw).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object aVoid) {
                jumpTo(Request.makeRequestUrl("app/about/legalDeclaration.html"));
            }
        });
        RxView.clicks(rlytAgreement).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object aVoid) {
                jumpTo(Request.makeRequestUrl("app/about/agreement.html"));
            }
        });
        RxView.clicks(rl_version).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object aVoid) {
                // Sends the installed version name in num with the update query. This value comes
                // from SystemUtils, while the labels use AppUtils.
                UpdateAppParams params=new UpdateAppParams();
                params.num= SystemUtils.getAppVersionName(AboutUsActivity.this);
                updateAppInfoPresenter.getAppInfo(params);
            }
        });
        RxView.clicks(rl_user_service).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object aVoid) {
                jumpTo(Request.makeRequestUrl("app/agreement/userServiceAgreement.html"));
            }
        });
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_about_us, R.string.setting_about_us, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        updateAppInfoPresenter = new UpdateAppInfoPresenter(this, this, new UpdateAppInfoReposity());
    }

    @Override
    public void onGetAppInfoSuccess(UpdateAppInfoEntity result) {
        // A null result shows nothing and gives no message; only onGetAppInfoFailure shows a
        // toast.
        if (result != null) {
            UpdateAppDialog updateAppDialog = DialogUtil.getUpdateDialog(result);
            // Registers this activity so the dialog's update choice comes back to updateNow.
            updateAppDialog.setCallback(AboutUsActivity.this);
            // Skips show when the dialog already reports being added, because adding the same
            // fragment twice would throw.
            if (!updateAppDialog.isAdded()) {
                updateAppDialog.show(getSupportFragmentManager(), "dialog");
            }
        }

    }

    @Override
    public void onGetAppInfoFailure(String failStr) {
        // A null or empty message falls back to the no_update string; any other text from the
        // presenter is shown as is.
        Toast.makeText(this, TextUtils.isEmpty(failStr) ? getString(R.string.no_update) : failStr, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts UpdateAppService with the entity's APK address under "key_action".
     */
    @Override
    public void updateNow(UpdateAppInfoEntity entity) {
        Intent service = new Intent(AboutUsActivity.this, UpdateAppService.class);
        service.putExtra("key_action", entity.getApkAddress());
        startService(service);
    }
}
