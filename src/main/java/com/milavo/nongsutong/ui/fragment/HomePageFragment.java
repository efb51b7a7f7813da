/*
 * A minimal fragment that inflates the activity_register layout and does no view or data setup;
 * newInstance returns a plain instance.
 */
package com.milavo.nongsutong.ui.fragment;

import android.view.View;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment;

public class HomePageFragment extends BaseFragment {

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void setUpView(View rootView) {

    }

    @Override
    protected void setUpData() {

    }
}
