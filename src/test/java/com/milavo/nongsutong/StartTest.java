/*
 * Robolectric tests of the launch path: the guide pages on a first start, the timed move from the
 * splash screen to home on later starts, the login redirect from a gated home tab, and how home
 * and sign-in screens react when rebuilt after the app status says the process was killed. Each
 * test checks where a screen went by reading the intent it started. Where the next screen matters,
 * the test builds it by hand from that intent.
 */
package com.milavo.nongsutong;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.milavo.nongsutong.ui.activity.ForgetPasswordActivity;
import com.milavo.nongsutong.ui.activity.LoginActivity;
import com.milavo.nongsutong.ui.activity.RegisterActivity;
import com.milavo.nongsutong.ui.activity.SplashActivity;
import com.milavo.nongsutong.util.SpUtils;
import com.talriro.library.constant.ConstantValue;
import com.talriro.library.utils.AppStatusTracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideThenTryOpensHome() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.pager);
        View tryButton = splash.findViewById(R.id.btn_try);
        // The guide has three pages, and the try button stays hidden until the last page, index 2,
        // is current.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, tryButton.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, tryButton.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, tryButton.getVisibility());

        tryButton.performClick();
        Intent home = started(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.cvp_home)).getAdapter().getCount());
    }

    @Test
    public void laterLaunchGoesHomeAfterTheDelay() {
        // A first launch is run and finished so that the launch below is no longer the first one.
        Robolectric.setupActivity(SplashActivity.class).finish();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing is started before the delay; after 1500 ms of simulated time the splash screen
        // has opened home.
        assertEquals(null, started(splash));
        pass(1500);
        assertEquals(HomeActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void gatedTabWhileLoggedOutOpensLogin() {
        Robolectric.setupActivity(SplashActivity.class);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((RadioButton) home.findViewById(R.id.rb_order)).performClick();
        // Tapping the gated tab while logged out leaves the home tab checked and starts the login
        // screen instead of switching tabs.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void homeRebuiltAfterTheProcessWasKilledRestartsTheAppAndKeepsTheLogin() {
        loginNewMember("secret1");
        String token = SpUtils.getInstance().getUserInfo().token;
        AppStatusTracker.getInstance().setAppStatus(ConstantValue.STATUS_FORCE_KILL);
        // Only create() is run, because the redirect to the splash screen happens during creation;
        // the stored token must survive it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertEquals(SplashActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals(token, SpUtils.getInstance().getUserInfo().token);
        // Sign-in screens rebuilt the same way send the user home and close without their layout.
        for (Class<? extends Activity> screen : Arrays.asList(LoginActivity.class, RegisterActivity.class, ForgetPasswordActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // The default of 0 lets -1 prove that the extra was really set and not just absent.
            assertEquals(-1, started(controller.get()).getIntExtra("key_home_action", 0));
            // Each controller is torn down before the next screen is built.
            controller.pause().stop().destroy();
        }
    }
}
