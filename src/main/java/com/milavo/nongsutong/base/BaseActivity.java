/*
 * Common base for screens: onCreate adds the activity to AppManager, sets up swipe-back with the
 * gesture off, optionally registers with EventBus, then branches on the app status from
 * AppStatusTracker. For the force-kill and kick-out statuses it opens HomeActivity with that
 * status as an extra and skips the screen's own setup; for the logout, offline and online statuses
 * it calls setUpContentView, readies the status view and progress dialog, then calls setUpView and
 * setUpData in that order. The setContentView overloads inflate, bind ButterKnife and build the
 * toolbar. BaseView state calls map onto the progress dialog and MultipleStatusView, both
 * optional, and the permission helpers send each grant to an overridable hook.
 */
package com.milavo.nongsutong.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.code19.library.NetUtils;
import com.milavo.nongsutong.HomeActivity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.AppManager;
import com.milavo.nongsutong.ui.dialog.ProgressDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.KeyBoardUtils;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.umeng.UmengUtil;
import com.talriro.library.constant.ConstantValue;
import com.talriro.library.utils.AppStatusTracker;

import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements SwipeBackActivityBase, BaseView, EasyPermissions
        .PermissionCallbacks {
    /**
     * Resolved at run time, so it holds the subclass's simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    private AppManager appManager = null;
    public static final int MODE_BACK = 0;
    public static final int MODE_DRAWER = 1;
    public static final int MODE_NONE = 2;
    public static final int MODE_HOME = 3;
    /**
     * Created in initBase; getSwipeBackLayout and setSwipeBackEnable need it, so neither can run
     * before onCreate.
     */
    private SwipeBackActivityHelper mHelper;
    /**
     * Read in onCreate just after initBase and again in onDestroy, so enableEventBus must be
     * called before super.onCreate runs.
     */
    private boolean isRegisterEventBus;
    private static final int RC_CAMERA_PERM = 123;
    private static final int RC_LOCATION_PERM = 124;
    private static final int RC_PHONE_PERM = 125;
    private static final int RC_STORAGE_PERM = 126;
    private static final int RC_READ_PHONE_STATE_PERM = 127;
    protected ProgressDialog progressDialog;

    /**
     * Nullable because a layout may lack these ids; every use of these fields checks for null
     * first.
     */
    @Nullable @BindView(R.id.ll_toolbar) LinearLayout ll_toolbar;
    @Nullable @BindView(R.id.toolbar_back) TextView toolbar_back;
    @Nullable @BindView(R.id.toolbar_title) TextView toolbar_title;
    @Nullable @BindView(R.id.toolbar_menu) TextView toolbar_menu;

    @Nullable @BindView(R.id.multiplestatusview) MultipleStatusView multipleStatusView;

    public AppManager getAppManager() {
        return appManager;
    }

    protected void enableEventBus() {
        isRegisterEventBus = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("oncreate:" + getClass().getSimpleName());
        UmengUtil.initPush(this);
        initBase();
        // Registration happens before the status branch, so screens that redirect to HomeActivity
        // are registered too.
        if (isRegisterEventBus) EventBus.getDefault().register(this);
        switch (AppStatusTracker.getInstance().getmAppStatus()) {
        //保护模式
        case ConstantValue.STATUS_FORCE_KILL:
            protectApp();
            break;
        //踢出模式
        case ConstantValue.STATUS_KICK_OUT:
            kickOut();
            break;
        case ConstantValue.STATUS_LOGOUT:
        case ConstantValue.STATUS_OFFLINE:
        case ConstantValue.STATUS_ONLINE:
            // setUpContentView must call setContentView so that ButterKnife has bound
            // multipleStatusView before the null check below.
            setUpContentView();
            if(multipleStatusView != null){
                multipleStatusView.showContent();
                multipleStatusView.setOnRetryClickListener(onRetryClickListener);
            }

            // Created only in this branch; until then, and on the redirect branches, showLoading
            // and hideLoading do nothing.
            progressDialog = DialogUtil.getProgressDialog(this);

            setUpView();
            setUpData(savedInstanceState);
            break;
        default:
            break;
        }
    }

    /**
     * Swipe-back is off by default; a subclass turns it on with setSwipeBackEnable(true) after
     * super.onCreate.
     */
    private void initBase() {
        appManager = AppManager.getAppManager();
        appManager.addActivity(this);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        setSwipeBackEnable(false);
    }

    //踢出模式
    protected void kickOut() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(ConstantValue.KEY_HOME_ACTION, ConstantValue.STATUS_KICK_OUT);
        startActivity(intent);
    }

    //保护模式
    protected void protectApp() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(ConstantValue.KEY_HOME_ACTION, ConstantValue.STATUS_FORCE_KILL);
        startActivity(intent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the activity is still whole.
        appManager.finishActivity(this);

        super.onDestroy();
        // Uses the same flag as onCreate, so only screens that registered unregister.
        if (isRegisterEventBus) EventBus.getDefault().unregister(this);
        LogUtil.e("onDestroy:" + getClass().getSimpleName());
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean isEnable) {
        getSwipeBackLayout().setEnableGesture(isEnable);
    }

    @Override
    public void scrollToFinishActivity() {
        // Making the window translucent lets the screen underneath show while this one slides
        // away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.onResumeActivityWithoutFragment(this, this.getClass().getName());
        LogUtil.e("onResume:" + getClass().getSimpleName());

    }

    @Override
    public void setContentView(int layoutResID) {
        LogUtil.e("setContentVIew.........");
        // Even a plain setContentView(id) gets a back button: it becomes title -1, menu -1,
        // MODE_BACK.
        setContentView(layoutResID, -1, -1, MODE_BACK);
    }

    public void setContentView(int layoutResID, int titleResId) {
        setContentView(layoutResID, titleResId, -1, MODE_BACK);
    }

    public void setContentView(int layoutResID, int titleResId, int mode) {
        setContentView(layoutResID, titleResId, -1, mode);
    }

    public void setContentView(int layoutResID, int titleResId, int menuId, int mode) {
        // Views must be inflated before ButterKnife.bind can find them, and binding must come
        // before setUpToolbar, which reads the bound toolbar fields.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);

        setUpToolbar(titleResId, menuId, mode);
    }

    protected void setUpToolbar(int titleResId, int menuId, int mode) {
        // MODE_NONE leaves the toolbar untouched; MODE_BACK adds the back button, and MODE_DRAWER
        // and MODE_HOME set only title and menu. For example setContentView(layout, R.string.x)
        // gives a back button, that title, and a hidden menu because menuId is -1.
        if (mode == MODE_NONE) {
            //不展示标题栏
        } else {
            if (mode == MODE_BACK) {
                setUpBack(R.mipmap.icon_common_back, getString(R.string.common_back));
            }
            setUpTitle(titleResId);
            setUpMenu(menuId);
        }
    }

    protected void setUpTitle(int titleResId) {
        // A titleResId of -1 or 0 leaves any title text from the layout in place.
        if (titleResId > 0 && toolbar_title != null) {
            toolbar_title.setText(titleResId);
        }
    }

    @Nullable
    public TextView getToolbar_back() {
        return toolbar_back;
    }

    protected void setUpBack(int imgId, String text) {
        setUpBack(imgId, text, R.color.c_ff666666);
    }

    protected void setUpBack(int imgId, String text, int colorId) {
        if (toolbar_back == null) return;
        // INVISIBLE rather than GONE, so the button keeps its space and the title stays where it
        // is.
        if (imgId <= 0) {
            toolbar_back.setVisibility(View.INVISIBLE);
        } else {
            Drawable drawable = this.getResources().getDrawable(imgId);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toolbar_back.setVisibility(View.VISIBLE);
            toolbar_back.setCompoundDrawables(drawable, null, null, null);
            toolbar_back.setText(text);
            toolbar_back.setTextColor(getResources().getColor(colorId));
            toolbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationBtnClicked();
                }
            });
        }
    }

    protected void setUpMenu(int imgId) {
        if (toolbar_menu == null) return;
        if (imgId <= 0) {
            toolbar_menu.setVisibility(View.INVISIBLE);
        } else {
            Drawable drawable = this.getResources().getDrawable(imgId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toolbar_menu.setVisibility(View.VISIBLE);
            toolbar_menu.setCompoundDrawables(null, null, drawable, null);
            toolbar_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick();
                }
            });
        }
    }

    protected TextView getToolbar_menu() {
        return toolbar_menu;
    }

    public TextView getToolbar_title() {
        return toolbar_title;
    }

    public LinearLayout getLl_toolbar() {
        return ll_toolbar;
    }

    protected void onMenuClick() {

    }

    /**
     * Default back action; override to change what the back button does.
     */
    protected void onNavigationBtnClicked() {
        finish();
    }

    protected boolean isLogin() {
        // Subclasses override this to report login state; checkIsLogin acts only when it returns
        // false.
        return true;
    }

    /**
     * 判断是否登陆后，进行的处理
     */
    protected void checkIsLogin() {
        if (!isLogin()) {
            jumpToLogin();
        }
    }

    private void jumpToLogin() {
    }

    @Override
    public void hideLoading() {
        if(progressDialog != null)progressDialog.dismiss();
    }

    @Override
    public void showEmpty(String msg) {
        // Both showEmpty overloads show the same empty layout, whatever text or image is passed.
        if(multipleStatusView != null)multipleStatusView.showEmpty();
    }

    @Override
    public void showEmpty(String msg, int imageId) {
        if(multipleStatusView != null)multipleStatusView.showEmpty();
    }

    @Override
    public void showError(String msg) {
        // Network is checked first, so with no connection the no-network layout replaces the
        // general error layout.
        if(!NetUtils.isNetworkAvailable(this)){
            showNetError();
        }else{
            if(multipleStatusView != null)multipleStatusView.showError();
        }

    }

    @Override
    public void showLoading(String msg) {
        if(progressDialog != null){
            progressDialog.setMyMessage(msg);
            progressDialog.show();
        }
    }

    @Override
    public void showNetError() {
        if(multipleStatusView != null)multipleStatusView.showNoNetwork();
    }

    @Override
    public void showContentView() {
        if(multipleStatusView != null)multipleStatusView.showContent();
    }

    /**
     * Initialized when the object is built, so it is already set when onCreate attaches it to the
     * status view.
     */
    private View.OnClickListener onRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRetryClick();
        }
    };

    protected void onRetryClick() {

    }

    /**
     * Called in onCreate on the logout, offline and online statuses only, and must set the layout
     * through one of the setContentView overloads.
     */
    protected abstract void setUpContentView();

    protected abstract void setUpView();

    protected abstract void setUpData(Bundle savedInstanceState);

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.e("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Lets EasyPermissions offer the settings screen, with the rationale text, for permissions
        // the user refused for good.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string
                .common_cancel, null, perms);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.e("onPermissionsGranted:" + requestCode + ":" + perms.size());

        // EasyPermissions calls this with whatever subset was granted, which may be only part of
        // what was asked.
        switch (requestCode) {
            case RC_LOCATION_PERM: //定位权限
                onUserLocation();
                break;
            case RC_CAMERA_PERM: //拍照权限
                onUserCameraPermission();
                break;
            case RC_STORAGE_PERM: //存储权限
                break;

            case RC_PHONE_PERM: //phone使用权限
                // Rechecks both permissions because this callback also fires when only one of the
                // two was granted.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) onUsePhone();
                break;
            case RC_READ_PHONE_STATE_PERM:
                onReadPhoneState();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions reports back through onPermissionsGranted, onPermissionsDenied and, once
        // every permission of a request is granted, the matching @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen
        if (requestCode == 16061) {
            Toast.makeText(this, R.string.returned_from_app_settings_to_activity, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When a request is fully granted, EasyPermissions reruns this method and onPermissionsGranted
     * also calls onUserLocation, so the hook can run twice for one grant and should tolerate that.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    protected void locationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.e("----------locationPermission-----------");
            onUserLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location), RC_LOCATION_PERM, perms);
        }
    }

    protected void onUserLocation() {

    }

    @AfterPermissionGranted(RC_CAMERA_PERM)
    protected void cameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.e("--------cameraPermission-----------");
            onUserCameraPermission();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA_PERM, perms);
        }
    }

    protected void onUserCameraPermission() {

    }

    @AfterPermissionGranted(RC_PHONE_PERM)
    protected void phonePermission() {
        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.e("----------phonePermission----------");
            onUsePhone();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone), RC_PHONE_PERM, perms);
        }
    }

    protected void onUsePhone() {

    }

    @AfterPermissionGranted(RC_STORAGE_PERM)
    protected void storagePermission() {
        // Granting storage only logs; neither this method nor onPermissionsGranted calls any hook
        // for it.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.e("storagePermission..................");
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_store), RC_STORAGE_PERM, perms);
        }
    }

    @AfterPermissionGranted(RC_READ_PHONE_STATE_PERM)
    protected void readPhoneStatePermission() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.e("readPhoneStatePermission..................");
            onReadPhoneState();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_read_phone_state), RC_READ_PHONE_STATE_PERM, perms);
        }
    }

    protected void onReadPhoneState() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop:" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The back button's view supplies the window token for closing the keyboard, so this only
        // runs on screens whose layout has a toolbar.
        if (toolbar_back != null) KeyBoardUtils.closeKeybord(toolbar_back, this);
        // Pairs with the onResume call, so the same screen name opens and closes each page visit.
        UmengUtil.onPauseActivityWithoutFragment(this, this.getClass().getName());
    }
}
