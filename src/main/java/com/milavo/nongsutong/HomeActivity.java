/*
 * Runs the app's four-tab main screen, keeping a RadioGroup and a ViewPager in step: a radio
 * change moves the pager, and a page selection checks the matching radio button. Any tab other
 * than the first falls back to the first while LoginUtil reports no login. During setup it asks
 * for update info and starts an automatic login with saved credentials, and it shows an update
 * dialog when the presenter returns an entity. Location results put the city in the toolbar's back
 * text and save a BaiduAddress through SpUtils. EventBus events switch tabs or toggle the red dot
 * over the order tab, and onNewIntent routes force-kill and kick-out actions.
 */
package com.milavo.nongsutong;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.code19.library.DensityUtil;
import com.code19.library.SystemUtils;
import com.milavo.nongsutong.Entity.BaiduAddress;
import com.milavo.nongsutong.Entity.UpdateAppInfoEntity;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.LoginParams;
import com.milavo.nongsutong.Entity.params.UpdateAppParams;
import com.milavo.nongsutong.adapter.HomeMainPagerAdapter;
import com.milavo.nongsutong.app.AppManager;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.LoginReposity;
import com.milavo.nongsutong.biz.repository.PhoneStatisticReposity;
import com.milavo.nongsutong.biz.repository.UpdateAppInfoReposity;
import com.milavo.nongsutong.contract.LoginContract;
import com.milavo.nongsutong.contract.UpdateAppContract;
import com.milavo.nongsutong.event.LogoutEvent;
import com.milavo.nongsutong.event.RedPointEvent;
import com.milavo.nongsutong.event.UmengWaitConfirmEvent;
import com.milavo.nongsutong.event.UserCenterOrderEvent;
import com.milavo.nongsutong.presenter.LoginPresenter;
import com.milavo.nongsutong.presenter.PhoneStatisticPresenter;
import com.milavo.nongsutong.presenter.UpdateAppInfoPresenter;
import com.milavo.nongsutong.service.UpdateAppService;
import com.milavo.nongsutong.ui.activity.LoginActivity;
import com.milavo.nongsutong.ui.activity.SplashActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.dialog.UpdateAppDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.map.BaiduLocationUtil;
import com.milavo.nongsutong.util.umeng.UmengUtil;
import com.talriro.library.constant.ConstantValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens for the tab group, the pager, location results and the update and login presenters, so
 * all of those callbacks run on this one activity.
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, BaiduLocationUtil.OnReceiveLocationListener, UpdateAppContract.View, UpdateAppDialog.UpdateCallback, LoginContract.View {
    @BindView(R.id.rg_home)
    RadioGroup rg_home;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_goods_publish)
    RadioButton rb_goods_publish;
    @BindView(R.id.rb_order)
    RadioButton rb_order;
    @BindView(R.id.rb_user_center)
    RadioButton rb_user_center;
    @BindView(R.id.cvp_home)
    ViewPager viewPager;
    @BindView(R.id.divider_c)
    View divider;
    @BindView(R.id.red_point)
    ImageView red_point;
    private HomeMainPagerAdapter homeMainPagerAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long lastTime;

    PhoneStatisticPresenter phoneStatisticPresenter;
    UpdateAppInfoPresenter updateAppInfoPresenter;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Subscribe methods below get events only when EventBus is enabled for this activity,
        // and this is called ahead of super.onCreate.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // TextView filters also apply to setText, so the city text is capped at 7 characters; a
        // city cut in onReceiveLocation to 4 characters plus "..." is exactly 7.
        getToolbar_back().setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        progressDialog = null;
        locationPermission();
        setSwipeBackEnable(false);
        rg_home.setOnCheckedChangeListener(this);
        // The listener is registered first, so this check runs onCheckedChanged for the home tab,
        // which sets the home toolbar icon, menu and title.
        rb_home.setChecked(true);
        homeMainPagerAdapter = new HomeMainPagerAdapter(getSupportFragmentManager());
        // With four pages and a limit of 2, the current page and up to two neighbours on each side
        // stay attached; on page 1 all four are kept, while on page 0 page 3 is not.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(homeMainPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The dot stays hidden until a RedPointEvent arrives, and selecting the order tab or a
        // LogoutEvent hides it again.
        red_point.setVisibility(View.INVISIBLE);
        ViewTreeObserver viewTreeObserver = red_point.getViewTreeObserver();
        // Tab bounds are only known after layout, so the dot is placed here; the listener removes
        // itself, so the placement runs once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                red_point.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int right = rb_order.getRight();
                int left = rb_order.getLeft();
                Drawable[] ds = rb_order.getCompoundDrawables();
                // Index 1 is the top compound drawable, the icon drawn above the tab label.
                int imgW = ds[1].getIntrinsicWidth();
                // The value is a right margin counted from the parent's right edge. If the four
                // tabs share the width equally, 1.5 widths in from the right is the centre of the
                // third (order) tab; subtracting half the icon lands on the icon's right edge, and
                // 5dp more moves it further right. Example: width 180, icon 48, 5dp = 15 px gives
                // 270 - 24 - 15 = 231.
                int offset = (right - left) * 3 / 2 - imgW / 2 - DensityUtil.dip2px(HomeActivity.this, 5);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) red_point.getLayoutParams();
                lp.setMargins(0, 0, offset, 0);// 这里用多少偏移，就要和 layout_alignParentRight对应。
                red_point.setLayoutParams(lp);
            }
        });
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_home, R.string.tab_main, MODE_HOME);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        // The activity is the update view, so results come back through onGetAppInfoSuccess and
        // onGetAppInfoFailure.
        updateAppInfoPresenter = new UpdateAppInfoPresenter(this, this, new UpdateAppInfoReposity());
        phoneStatisticPresenter = new PhoneStatisticPresenter(this, null, new PhoneStatisticReposity());
        UpdateAppParams params = new UpdateAppParams();
        // The installed version name goes out as num; any non-null entity that comes back opens
        // the update dialog.
        params.num = SystemUtils.getAppVersionName(this);
        updateAppInfoPresenter.getAppInfo(params);//检查更新
        autoLogin();//自动登陆
    }

    /*
     * 自动登陆
     * */
    private void autoLogin() {
        // The activity is the login view, but onLoginSuccess and onLoginFailure are empty, so
        // nothing on screen changes either way.
        loginPresenter = new LoginPresenter(this, this, new LoginReposity());
        LoginParams loginParams = new LoginParams();
        loginParams.device_tokens = UmengUtil.getDevice_Token(this);
        // Mobile and password come from the user info stored in SpUtils, together with the push
        // device token.
        loginParams.account = SpUtils.getInstance().getUserInfo().mobile;
        loginParams.password = SpUtils.getInstance().getUserInfo().password;
        loginPresenter.login(loginParams);
    }

    @Override
    protected void onMenuClick() {
        phonePermission();
    }

    @Override
    protected void onUsePhone() {
        super.onUsePhone();
        LogUtil.e("............");
        // The dialog is built once and reused, and its callbacks dismiss that same instance.
        if (dialog == null) {
            dialog = DialogUtil.getDialog(false,R.string.main_phone_tips,0);
            dialog.setDialogCallback(new BaseWarningDialog.DialogCallback() {
                @Override
                public void positiveCallBack() {
                    SystemUtils.callPhone(HomeActivity.this,getString(R.string.common_phone_number));
                    dialog.dismiss();
                }

                @Override
                public void negativeCallBack() {
                    dialog.dismiss();
                }
            });
        }
        // Showing a DialogFragment that is already added throws, so a repeated tap while it is
        // open does nothing.
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }
    /**
     * Created on the first onUsePhone and kept for later taps.
     */
    BaseWarningDialog dialog;
    @TargetApi(16)
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking rb_home re-enters this method for the home tab, so the pager and toolbar go
        // back to the home state.
        if (checkedId != R.id.rb_home && !LoginUtil.isLogin(this)) {
            rb_home.setChecked(true);
        } else {
            int index = 0, titleId = 0;
            switch (checkedId) {
                case R.id.rb_home:
                    index = 0;
                    // The home tab shows the current city text as back text, or "" when none has
                    // been set yet.
                    setUpBack(R.mipmap.icon_index_map, TextUtils.isEmpty(getToolbar_back().getText())? "": getToolbar_back().getText().toString(), R.color.c_ff3bb650);
                    setUpMenu(R.mipmap.icon_index_service);
                    titleId = R.string.tab_main;
                    break;
                case R.id.rb_goods_publish:
                    index = 1;
                    titleId = R.string.tab_i_deliver;
                    break;
                case R.id.rb_order:
                    red_point.setVisibility(View.INVISIBLE);
                    index = 2;
                    titleId = R.string.tab_order;
                    break;
                case R.id.rb_user_center:
                    index = 3;
                    titleId = R.string.tab_personal_center;
                    break;
            }
            // Only the home tab has a back icon and a menu icon; every other tab clears both.
            if (checkedId != R.id.rb_home) {
                setUpBack(0,"");
                setUpMenu(0);
            }
            // The personal center tab uses a green toolbar and divider with white title text; the
            // other tabs get a white toolbar, grey title and light divider.
            if (checkedId == R.id.rb_user_center) {
                getToolbar_title().setTextColor(getResources().getColor(R.color.c_ffffffff));
                getLl_toolbar().setBackgroundResource(R.drawable.bg_green);
                divider.setBackgroundResource(R.drawable.bg_green);
            } else {
                getToolbar_title().setTextColor(getResources().getColor(R.color.c_ff666666));
                getLl_toolbar().setBackgroundResource(R.drawable.white);
                divider.setBackgroundResource(R.color.c_ffeeeeee);
            }

            // The menu shows the same text as the back view but in transparent colour, so it takes
            // the same width without being visible.
            getToolbar_menu().setText(getToolbar_back().getText());
            getToolbar_menu().setTextColor(Color.TRANSPARENT);
            setUpTitle(titleId);
            // This fires onPageSelected, which checks the same radio again; RadioGroup.check with
            // the id already checked does nothing, so the two listeners do not loop.
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.e("onPageSelected");
        // A swipe while logged out is undone: checking home runs onCheckedChanged, and the pager
        // is put back on page 0.
        if (!LoginUtil.isLogin(this)) {
            rg_home.check(R.id.rb_home);
            viewPager.setCurrentItem(0);
        } else {
            // Positions 0 to 3 match the tab order in onCheckedChanged, so each check here updates
            // the toolbar for the swiped-to page.
            switch (position) {
                case 0:
                    rg_home.check(R.id.rb_home);
                    break;
                case 1:
                    rg_home.check(R.id.rb_goods_publish);
                    break;
                case 2:
                    rg_home.check(R.id.rb_order);
                    break;
                case 3:
                    rg_home.check(R.id.rb_user_center);
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onNavigationBtnClicked() {
        onUserLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Two back presses within 1500 ms exit the app. For example, a press at 10000 shows
            // the toast and a press at 11200 (1200 apart) exits, while a press at 11600 (1600
            // apart) shows the toast again and resets the time.
            if (currentTime - lastTime > 1500) {
                Toast.makeText(this, R.string.exit_press_again, Toast.LENGTH_SHORT).show();
                lastTime = currentTime;
            } else {
                AppManager.getAppManager().AppExit(this);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 返回地址
     *
     * @param location
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        String cityName = location.getCity();
        // Names longer than 4 characters are cut; a 6-character city becomes its first 4
        // characters plus "...", and a 4-character one stays whole.
        if (!TextUtils.isEmpty(cityName) && cityName.length() > 4) {
            cityName = cityName.substring(0, 4) + "...";
        }
        getToolbar_back().setText(cityName);
        // The menu keeps the full city name, drawn transparent to match the back view's width.
        getToolbar_menu().setText(location.getCity());
        getToolbar_menu().setTextColor(Color.TRANSPARENT);

        BaiduAddress baiduAddress = new BaiduAddress();
        // Each empty or null field becomes "", so the saved address never holds null strings.
        baiduAddress.province = TextUtils.isEmpty(location.getProvince()) ? "" : location.getProvince();
        baiduAddress.city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
        baiduAddress.district = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
        // Street and number are joined with no separator; "Main Rd" and "12" give "Main Rd12".
        baiduAddress.address = (TextUtils.isEmpty(location.getStreet()) ? "" : location.getStreet())
                + (TextUtils.isEmpty(location.getStreetNumber()) ? "" : location.getStreetNumber());
        baiduAddress.pt = new LatLng(location.getLatitude(), location.getLongitude());
        LogUtil.e("address:" + location.getStreet() + location.getStreetNumber() + ",baidu:" + baiduAddress.address);
        SpUtils.getInstance().setCurrentLocation(baiduAddress);

    }

    @Override
    protected void onUserLocation() {
        super.onUserLocation();
        // A new locator is built on each call, and its results arrive in onReceiveLocation through
        // this listener.
        BaiduLocationUtil baiduLocationUtil = new BaiduLocationUtil(this);
        baiduLocationUtil.initLocation();
        baiduLocationUtil.setListener(this);
    }

    @Subscribe
    public void onUserCenterOrderEvent(UserCenterOrderEvent event) {
        LogUtil.e("----------onUserCenterOrderEvent-----------");
        // Checking the order tab runs onCheckedChanged, which also hides the red dot and, when
        // logged in, moves the pager to page 2.
        rb_order.setChecked(true);
    }

    @Subscribe
    public void onUmengWaitConfirmEvent(UmengWaitConfirmEvent event) {
        // Moves to the publish tab through onCheckedChanged, so a logged-out user stays on home.
        rb_goods_publish.setChecked(true);
        LogUtil.e("onUmengWaitConfirmEvent");
    }

    @Subscribe
    public void onRedPointEvent(RedPointEvent event) {
        red_point.setVisibility(View.VISIBLE);
        LogUtil.e("onRedPointEvent");
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        red_point.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onGetAppInfoSuccess(UpdateAppInfoEntity entity) {
        // A null entity shows no dialog.
        if (null != entity) {
            UpdateAppDialog updateAppDialog = DialogUtil.getUpdateDialog(entity);
            updateAppDialog.setCallback(this);
            if (!updateAppDialog.isAdded()) {
                updateAppDialog.show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onGetAppInfoFailure(String msg) {
    }

    @Override
    public void updateNow(UpdateAppInfoEntity moduleEntity) {
        // The APK address goes to UpdateAppService under the key "key_action".
        Intent intent = new Intent(this, UpdateAppService.class);
        intent.putExtra("key_action", moduleEntity.getApkAddress());
        startService(intent);
    }


    /////////////////////登录回调
    @Override
    public void onLoginSuccess(UserInfoEntity infoEntity) {
    }

    @Override
    public void onLoginFailure(String msg) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the extra is missing, the default ACTION_BACK_TO_HOME matches neither case, so only
        // super.onNewIntent runs.
        int action = intent.getIntExtra("key_home_action", ConstantValue.ACTION_BACK_TO_HOME);
        switch (action) {
            case ConstantValue.STATUS_FORCE_KILL:
                protectApp();
                break;
            case ConstantValue.STATUS_KICK_OUT:
                kickOut();
                break;
        }
    }

    @Override
    protected void protectApp() {
        // Restarts from the splash screen and finishes this activity.
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void kickOut() {
        Toast.makeText(this, R.string.you_have_been_kicked_out, Toast.LENGTH_SHORT).show();

        // Logs out first, then posts LogoutEvent; this activity's own onLogoutEvent hides the red
        // dot.
        AppManager.getAppManager().AppLogout();
        EventBus.getDefault().post(new LogoutEvent());
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP finishes any activities above an existing LoginActivity instead of stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
