/*
 * Activity base that registers itself with AppManager, attaches a swipe-back gesture helper and
 * turns the back key into press-twice-to-leave. The helper is created in onCreate before
 * setSwipeBackEnable, which reaches the layout through mHelper, and onPostCreate completes the
 * helper setup. A `$` helper returns views cast to the caller's type.
 */
package com.milavo.nongsutong.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.AppManager;
import com.milavo.nongsutong.util.ExitUtils;
import com.milavo.nongsutong.util.UIUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class BaseMainActivity extends FragmentActivity  implements SwipeBackActivityBase{

    private SwipeBackActivityHelper mHelper;

    private ExitUtils exitUtils = new ExitUtils();

    private AppManager appManager = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager = AppManager.getAppManager();
        appManager.addActivity(this);

        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        /***
         * 设置左滑是否启用
         */
        setSwipeBackEnable(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        // The back key is always consumed here, so it never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pressAgainExitMet();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    /**
     * 点击两次退出程序
     */
    private void pressAgainExitMet() {

        // The first press shows a toast and starts the ExitUtils timer. A press while isExit is
        // true sends the whole task to the background instead of finishing.
        if (exitUtils.isExit()) {
            moveTaskToBack(true);
        } else {
            Toast.makeText(this, UIUtils.getString(R.string.exit_press_again), Toast.LENGTH_SHORT).show();
            exitUtils.doExitInThreeSecond();
        }
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The activity is made translucent before the swipe layout scrolls it away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
    
    @SuppressWarnings("unchecked")
	public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

}
