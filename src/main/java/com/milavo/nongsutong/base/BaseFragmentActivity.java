/*
 * Base activity that hosts fragments: it uses the shared activity_base_fragment layout with no
 * toolbar mode, keeps the support FragmentManager and passes activity results on to the fragment
 * in its container. It also reports pause and resume through the Umeng calls made for activities
 * whose pages are fragments.
 */
package com.milavo.nongsutong.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.util.umeng.UmengUtil;

/**
 * 公用Actiity
 */

public abstract class BaseFragmentActivity extends BaseActivity {
    /**
     * 碎片管理
     */
    protected FragmentManager fm;

    @Override
    protected void setUpView() {
        // fm is assigned here, so onActivityResult depends on setUpView having run first.
        fm = getSupportFragmentManager();
    }

    /**
     * 资源在Activity_base_fragment, 供子类使用
     */
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_base_fragment, 0, MODE_NONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = fm.findFragmentById(R.id.container);
        // Passes the result on so the fragment in R.id.container sees results of requests that
        // went through this activity.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPauseActivityWithFragment(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.onResumeActivityWithFragment(this);
    }
}
