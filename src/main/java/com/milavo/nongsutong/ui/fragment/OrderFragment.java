/*
 * Fragment built through newInstance that shows the activity_login layout and neither binds views
 * nor loads data in its setup hooks.
 */
package com.milavo.nongsutong.ui.fragment;

import android.view.View;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment {

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void setUpView(View view) {

    }

    @Override
    protected void setUpData() {

    }
}
