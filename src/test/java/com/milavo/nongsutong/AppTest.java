package com.milavo.nongsutong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.ui.activity.LoginActivity;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;
import com.talriro.library.constant.ConstantValue;
import com.talriro.library.utils.AppStatusTracker;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1: the server starts once,
 * and the app's hosts point at it through the nst.base.url property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("nst.base.url", server.baseUrl());
        }
        // As SplashActivity does before any other screen is built.
        AppStatusTracker.getInstance().setAppStatus(ConstantValue.STATUS_OFFLINE);
        // As a fresh install: SpUtils (on the first test's preferences) and the last click live in
        // static fields that outlast a test.
        SpUtils.instance = null;
        Field last = UIUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    private static int members;

    /** A mobile number that no member of this test run has. */
    public static String newMobile() {
        return String.format(Locale.US, "139%08d", (System.nanoTime() / 1000 + ++members) % 100_000_000);
    }

    /** A member the server knows, with this password, logged in through the login screen. */
    public static String loginNewMember(String password) {
        String mobile = newMobile();
        server.registerMember(mobile, MD5Util.MD5(password + Constants.MD5_KEY));
        LoginActivity login = login(mobile, password);
        waitFor("the login screen to close", login::isFinishing);
        return mobile;
    }

    /** The home screen, once its auto-login has replaced the stored token. */
    public static HomeActivity homeAfterAutoLogin() {
        String before = SpUtils.getInstance().getUserInfo().token;
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        waitFor("the auto-login", () -> !before.equals(SpUtils.getInstance().getUserInfo().token));
        settle(500);
        return home;
    }

    /** Types the phone and password into the login screen and taps log in. */
    public static LoginActivity login(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Runs the main looper, letting the server answer, until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper for this long in real time, so that the server's answers arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets delayed work on the main looper run, as that much time passing would. */
    public static void pass(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen of this app that the given activity started last (permission requests aside), or null. */
    public static Intent started(Activity from) {
        Intent last = null;
        for (Intent next; (next = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) last = next;
        }
        return last;
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
