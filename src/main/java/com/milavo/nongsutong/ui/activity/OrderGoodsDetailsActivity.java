package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentActivity;
import com.milavo.nongsutong.ui.fragment.OrderGoodsDetailsFragment;

/**
 * 订货详情页
 *
 */
public class OrderGoodsDetailsActivity extends BaseFragmentActivity {

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The fragment is added on first setup. commitAllowingStateLoss lets the commit run even
        // after state is saved, at the cost of possibly losing it.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.container, OrderGoodsDetailsFragment.newInstance(), OrderGoodsDetailsFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * 用新的详情片段替换当前片段
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh fragment replaces the old one. newInstance takes no arguments; the fragment reads
        // the order's id from the activity's intent, so the new intent becomes that intent.
        setIntent(intent);
        fm.beginTransaction().replace(R.id.container, OrderGoodsDetailsFragment.newInstance(), OrderGoodsDetailsFragment.class.getSimpleName()).commitAllowingStateLoss();
    }
}
