/*
 * Base fragment that inflates a subclass layout once, binds it with Butter Knife and drives
 * subclass setup through setUpView and setUpData. With lazy loading enabled, setUpData waits until
 * the page is both visible to the user and has its view, and runs once per fragment instance;
 * otherwise it runs each time the view is created. It also switches an optional MultipleStatusView
 * between content, empty, error and no-network states, shows a progress dialog while loading,
 * reports resume and pause to Umeng, and routes runtime permission results through EasyPermissions
 * to hooks subclasses can override.
 */
package com.milavo.nongsutong.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.code19.library.NetUtils;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.ui.dialog.ProgressDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.umeng.UmengUtil;
import com.talriro.library.widgets.ITabFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements BaseView, ITabFragment, EasyPermissions.PermissionCallbacks {
    protected Activity activity;
    protected Context context;
    protected View rootView;
    protected Bundle bundle;

    private Unbinder unbinder;
    /**
     * Within this class isDataInitialized is only ever set to true, so it outlives view
     * destruction, while isViewInitialized is reset in onDestroyView.
     */
    private boolean isLazyLoadEnabled, isVisibleToUser, isViewInitialized, isDataInitialized, isRegisterEventBus;

    protected ProgressDialog progressDialog;

    /**
     * Read in onViewCreated, so it only has an effect when called before that point.
     */
    protected void enableLazyLoad() {
        isLazyLoadEnabled = true;
    }

    /**
     * Marks the data as already loaded, which stops the lazy path from calling setUpData.
     */
    protected void enableDataInitial() {
        isDataInitialized = true;
    }

    /**
     * Read in onCreate, so it must be called before super.onCreate runs, for example from the
     * constructor; the same flag makes onDestroy unregister.
     */
    protected void enableRegisterEventBus() {
        isRegisterEventBus = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        activity = getActivity();
        if (isRegisterEventBus) EventBus.getDefault().register(this);
        // Built once per fragment from the context captured above; showLoading and hideLoading
        // reuse this instance.
        progressDialog = DialogUtil.getProgressDialog(context);
        LogUtil.e(getClass().getSimpleName() + ":onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and binds; a kept view is detached from its previous parent
        // so it can be returned again.
        if (rootView == null) {
            rootView = inflater.inflate(setContentView(), container, false);
            //绑定
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e(getClass().getSimpleName() + ":onstart");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengUtil.onResumeFragment(getClass().getName());
        LogUtil.e(getClass().getSimpleName() + ":onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e(getClass().getSimpleName() + ":onStop");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can deliver this hint before or after onViewCreated, so the flag is stored and
        // checkIfLoadData decides whether both conditions now hold.
        this.isVisibleToUser = isVisibleToUser;
        LogUtil.e(getClass().getSimpleName() + ":setUserVisibleHint.....");
        checkIfLoadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = savedInstanceState;
        // The status view is optional; when present it starts on content and routes its retry
        // button to onRetryClick.
        if(null != multipleStatusView){
            multipleStatusView.showContent();
            multipleStatusView.setOnRetryClickListener(onRetryClickListener);
        }
        // Without lazy loading both hooks run on every view creation, including when the kept
        // rootView is handed back.
        if (!isLazyLoadEnabled) {
            setUpView(view);
            setUpData();
            LogUtil.e(getClass().getSimpleName() + ":isLazyLoadEnabled------1");
        } else {
            setUpView(view);
            isViewInitialized = true;
            // After a restore the default onRestoreInstanceState marks the data loaded, so the
            // lazy check below skips setUpData unless a subclass override leaves the flag false.
            if (savedInstanceState != null) {
                onRestoreInstanceState(savedInstanceState);
            }
            if(isDataInitialized){
                LogUtil.e(getClass().getSimpleName() + ":isLazyLoadEnabled------2");
            }else {
                checkIfLoadData();
            }

        }
        LogUtil.e(getClass().getSimpleName() + "on view create isVisibleToUser:" + isVisibleToUser + ",isViewInitialized:" + isViewInitialized + ",isDataInitialized:" + isDataInitialized);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        isDataInitialized = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtil.onPauseFragment(getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(getClass().getSimpleName() + "onDestroy");
        if (isRegisterEventBus) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view flag resets; because the data flag stays true, a recreated view in lazy
        // mode does not load its data again.
        isViewInitialized = false;
        LogUtil.e(getClass().getSimpleName() + "onDestroyView");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e(getClass().getSimpleName() + "onSaveInstanceState");
    }

    /**
     * Example in a pager: setUserVisibleHint(false) then onViewCreated leaves visible false, so
     * nothing loads; swiping to the page sends true and setUpData runs; swiping away and back
     * finds isDataInitialized true and skips it. If the true hint comes before the view, the call
     * from onViewCreated does the load instead.
     */
    private void checkIfLoadData() {
        LogUtil.e(getClass().getSimpleName() + "isVisibleToUser:" + isVisibleToUser + ",isViewInitialized:" + isViewInitialized + ",isDataInitialized:" + isDataInitialized);
        if (isVisibleToUser && isViewInitialized && !isDataInitialized) {
            // Set before setUpData so that any later call from either path sees the load as done.
            isDataInitialized = true;
            setUpData();
            LogUtil.e(getClass().getSimpleName() + ":isLazyLoadEnabled------3");
        }
    }

    /**
     * 是否登陆了
     *
     * @return
     */
    protected boolean isLogin() {
        // Returns true unless overridden, so checkIsLogin only reaches jumpToLogin in subclasses
        // that override this.
        return true;
    }

    /**
     * 检测是否登陆了
     */
    protected void checkIsLogin() {
        if (!isLogin()) jumpToLogin();
    }

    private void jumpToLogin() {
    }

    /**
     * 初始化view
     */
    protected abstract void setUpView(View rootview);

    /**
     * 初始化其他数据
     */
    protected abstract void setUpData();

    /**
     * 布局资源
     *
     * @return
     */
    protected abstract int setContentView();

    @Override
    public void hideLoading() {
        if (null != progressDialog) progressDialog.dismiss();
    }

    @Nullable
    @BindView(R.id.multiplestatusview)
    MultipleStatusView multipleStatusView;

    @Override
    public void showEmpty(String msg) {
        // msg is not displayed; only the status view switches to its empty state.
        if(null != multipleStatusView) multipleStatusView.showEmpty();
    }

    @Override
    public void showEmpty(String msg, int imageId) {
        // Both msg and imageId are ignored here; the status view shows its default empty state.
        if(null != multipleStatusView) multipleStatusView.showEmpty();
    }

    @Override
    public void showError(String msg) {
        // With no network the no-network view replaces the error view; msg is shown by neither.
        if(!NetUtils.isNetworkAvailable(context)) showNetError();
        else if(null != multipleStatusView) multipleStatusView.showError();
    }

    @Override
    public void showLoading(String msg) {
        // Does nothing when no dialog was created in onCreate; otherwise the message is set before
        // showing.
        if (null != progressDialog) {
            progressDialog.setMyMessage(msg);
            progressDialog.show();
        }
    }

    @Override
    public void showNetError() {
        if(null != multipleStatusView) multipleStatusView.showNoNetwork();
    }

    @Override
    public void showContentView() {
        if(null != multipleStatusView) multipleStatusView.showContent();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Attached to the status view in onViewCreated; subclasses react to retry by overriding
     * onRetryClick, which does nothing here.
     */
    private View.OnClickListener onRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRetryClick();
        }
    };

    protected void onRetryClick() {
    }

    /* --------------------------------------------权限管理-------------------------------------------------*/

    protected View data_failure, netWorkView, no_goods, no_orders, emptyView; //网络错误,到货通知空数据
    private static final int RC_CAMERA_PERM = 123; //相机权限配置
    private static final int RC_LOCATION_PERM = 124; //定位权限
    private static final int RC_PHONE_PERM = 125; //电话权限

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.e("onPermissionsGranted:" + requestCode + ":" + perms.size());
        // EasyPermissions passes the permissions granted in this request, which can be only part
        // of those asked for, so the phone case checks that both phone permissions are now held
        // before calling onUsePhone.
        switch (requestCode) {
            case RC_CAMERA_PERM: //相机
                onUserCameraPermission();
                break;
            case RC_LOCATION_PERM: //位置
                onUserLocation();
                break;
            case RC_PHONE_PERM: //电话
                if (EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) onUsePhone();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getContext(), R.string.settings_dialog_canceled, Toast.LENGTH_SHORT).show();
            }
        };
        // When any permission in perms was denied with never ask again, EasyPermissions shows a
        // dialog offering the app settings; its cancel button shows a toast.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.common_cancel, onClickListener, perms);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method once every permission
        // of that request code is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16061: request code of the permission settings screen
        if (requestCode == 16061) {
            EasyPermissions.hasPermissions(getContext(), Manifest.permission.READ_SMS);
            LogUtil.e("------------onActivityResult--------------");
        }
    }

    /**
     * 位置
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    protected void locationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        // hasPermissions is true only when both location permissions are held; otherwise they are
        // requested with code 124, and after a full grant the annotation calls this method again,
        // which then reaches onUserLocation.
        if (EasyPermissions.hasPermissions(context, perms)) {
            onUserLocation();
            LogUtil.e("-----locationPermission------");
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location), RC_LOCATION_PERM, perms);
        }
    }

    /**
     * Empty hook; subclasses put their location work here.
     */
    protected void onUserLocation() {
    }

    /**
     * 相机权限配置
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    protected void cameraPermission() {
        String perm = Manifest.permission.CAMERA;
        // Missing camera permission is requested with code 123, and after the grant the annotation
        // reruns this method.
        if (EasyPermissions.hasPermissions(context, perm)) {
            LogUtil.e("-----cameraPermission-----");
            onUserCameraPermission();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA_PERM, perm);
        }
    }

    protected void onUserCameraPermission() {
    }


    /**
     * phone权限配置
     */
    @AfterPermissionGranted(RC_PHONE_PERM)
    protected void phonePermission() {
        String[] perm = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        // Both phone permissions are required; when either is missing both are requested with code
        // 125.
        if (EasyPermissions.hasPermissions(context, perm)) {
            LogUtil.e("phonePermission------------------");
            onUsePhone();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone), RC_PHONE_PERM, perm);
        }
    }

    protected void onUsePhone() {
    }

    /* --------------------------------------------权限管理end-------------------------------------------------*/
}
