package com.milavo.nongsutong.ui.activity;

import android.os.Bundle;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentActivity;
import com.milavo.nongsutong.ui.fragment.DeliverGoodsFragment;

/**
 * 发布货源
 *
 */
public class DeliverGoodsActivity extends BaseFragmentActivity {

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The fragment is added once at setup; BaseFragmentActivity passes activity results on to it.
        fm.beginTransaction().add(R.id.container, DeliverGoodsFragment.newInstance(), DeliverGoodsFragment.class.getSimpleName()).commitAllowingStateLoss();
    }
}
