/*
 * Hosts the published-goods detail fragment in the container. The fragment is added only on a
 * fresh start, because after recreation the fragment manager restores the one already added.
 */
package com.milavo.nongsutong.ui.activity;

import android.os.Bundle;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentActivity;
import com.milavo.nongsutong.ui.fragment.PublishedGoodsDetailsFragment;

/**
 * 已发布商品详情
 *
 */
public class PublishedGoodsDetailsActivity extends BaseFragmentActivity {

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.container, PublishedGoodsDetailsFragment.newInstance(), PublishedGoodsDetailsFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }
}
