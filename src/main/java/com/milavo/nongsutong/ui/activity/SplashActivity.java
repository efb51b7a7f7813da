/*
 * Startup screen that shows a three-page swipeable guide when the "is_first_in" preference is
 * true, with a try button on the last page leading to HomeActivity. Otherwise it opens
 * HomeActivity after 1.5 seconds. initGuide picks the path and then stores false for that flag.
 * onCreate marks the app offline and resets the device token before the base onCreate, setUpView
 * asks for permissions and builds the guide, and the back key does not leave the screen.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.SPUtils;
import com.milavo.nongsutong.HomeActivity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.umeng.UmengUtil;
import com.talriro.library.constant.ConstantValue;
import com.talriro.library.utils.AppStatusTracker;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Function:splash activity
 */
public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.btn_try)
    TextView btn_try;

    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    private ImagePageAdapter adapter;
    /**
     * Shared by the delayed jump to HomeActivity and the empty message from setUpData; onStop
     * clears messages with what 0 from it.
     */
    private Handler handler = new Handler();

    public class ImagePageAdapter extends PagerAdapter {
        private View[] views;
        private int[] imgIds;

        /**
         * Inflates every layout once, up front and with no parent, and keeps each view, so a page
         * keeps its state when it is removed and re-added. Three layout ids give three pages at
         * positions 0 to 2.
         */
        public ImagePageAdapter(Context context, int[] imgIds) {
            this.imgIds = imgIds;
            views = new View[imgIds.length];
            for (int i = 0; i < views.length; i++) {
                views[i] = LayoutInflater.from(context).inflate(imgIds[i], null);
            }
        }

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the cached view and returns that view as the page key, which is why
         * isViewFromObject is an identity check. destroyItem must remove the same view before it
         * can be added again.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views[position];
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views[position]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These run before super.onCreate: the status is set offline and the stored device token
        // emptied before UmengUtil.getDevice_Token is called.
        AppStatusTracker.getInstance().setAppStatus(ConstantValue.STATUS_OFFLINE);
        SpUtils.getInstance().setDevice_Token("");
        UmengUtil.getDevice_Token(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        readPhoneStatePermission();
        locationPermission();
        readPhoneStatePermission();
        storagePermission();
        setSwipeBackEnable(false);
        initGuide();
    }

    @Override
    protected void onReadPhoneState() {
        super.onReadPhoneState();
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_splash, 0, MODE_NONE);
    }

    @OnClick({R.id.btn_try})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_try:
                jumpToHome();
                break;
            default:
                break;
        }
    }

    private void initGuide() {
        // The flag defaults to true when it is missing, so a fresh install takes the guide path.
        // The try button starts hidden on both paths.
        boolean isFirstIn = (boolean) SPUtils.getSp(this, "is_first_in", true);
        btn_try.setVisibility(View.GONE);
        if (isFirstIn) {
            iv_first.setVisibility(View.GONE);
            adapter = new ImagePageAdapter(this, new int[]{R.layout.splash_image_1,
                    R.layout.splash_image_2, R.layout.splash_image_3});
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
            // The listener goes on the indicator, not the pager, because setViewPager makes the
            // indicator the pager's listener and the indicator forwards page events.
            indicator.setOnPageChangeListener(this);
        } else {
            // On a returning launch, HomeActivity opens after 1500 ms. Posted runnables are queued
            // as messages with what 0, so onStop's removeMessages(0) also cancels this jump if the
            // screen stops first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpToHome();
                }
            }, 1500);
        }

        SPUtils.setSP(this, "",  "is_first_in", false);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    /**
     * finish() follows startActivity, so the splash leaves the back stack and back from
     * HomeActivity does not return to it.
     */
    private void jumpToHome() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeMessages(0);
    }

    /**
     * For the back key this returns false without calling super, so the base back handling never
     * starts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Shows the try button only on the last page. With three pages getCount() - 1 is 2, so
     * position 2 shows the button and positions 0 and 1 hide it.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == adapter.getCount() - 1) {
            btn_try.setVisibility(View.VISIBLE);
        } else {
            btn_try.setVisibility(View.GONE);
        }
    }
}
