/*
 * Walks the account flows through the app's screens under Robolectric against AppTest's test
 * server: login from a gated tab, auto-login on home start, registration, forgotten and changed
 * passwords, the pay password, phone rebinding, logout and being logged in elsewhere. Members are
 * created either directly on the server with the app's password hash or through the app's own
 * login. Each screen is built from the intent the previous one started, found by `next`. Checks
 * compare the toast, the stored user in SpUtils and the member record on the server. `tap` only
 * allows enabled views, so a test fails at the step a user could not take.
 */
package com.milavo.nongsutong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.event.RedPointEvent;
import com.milavo.nongsutong.http.security.DES3;
import com.milavo.nongsutong.ui.activity.BindNewPhoneActivity;
import com.milavo.nongsutong.ui.activity.ForgetPasswordActivity;
import com.milavo.nongsutong.ui.activity.LoginActivity;
import com.milavo.nongsutong.ui.activity.ModifyPasswordNextActivity;
import com.milavo.nongsutong.ui.activity.ModifyPayPasswordNextActivity;
import com.milavo.nongsutong.ui.activity.ModifyPhoneNextActivity;
import com.milavo.nongsutong.ui.activity.RegisterActivity;
import com.milavo.nongsutong.ui.activity.SetPasswordActivity;
import com.milavo.nongsutong.ui.activity.SetPayPasswordActivity;
import com.milavo.nongsutong.ui.activity.SettingActivity;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignInTest extends AppTest {

    @Test
    public void logInStoresTheMemberAndToken() {
        // loginNewMember returns the mobile, and the stored token must equal the server's current
        // one, not just be present.
        String mobile = loginNewMember("secret1");
        assertEquals(mobile, SpUtils.getInstance().getUserInfo().mobile);
        assertEquals(server.member(mobile).get("token").getAsString(), SpUtils.getInstance().getUserInfo().token);
    }

    /** Job 1: a gated tab asks for login; the login stores the member, posts LoginEvent, closes, and the tabs open. */
    @Test
    public void logInFromAGatedTabOpensTheTabs() {
        // Registered on the server only, so the app starts logged out.
        String mobile = member("secret2");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        RadioButton order = home.findViewById(R.id.rb_order);
        order.performClick();
        // Tapping a gated tab while logged out leaves the home tab checked and starts the login
        // screen instead.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        LoginActivity login = open(home, LoginActivity.class);
        Events events = new Events();
        // The counter is registered only around the login and removed in finally, so a failing
        // step cannot leave it on the shared default bus.
        EventBus.getDefault().register(events);
        try {
            type(login, R.id.et_login_phone, mobile);
            type(login, R.id.et_login_pwd, "secret2");
            tap(login, R.id.btn_login);
            waitFor("the login screen to close", login::isFinishing);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Exactly one LoginEvent, so a duplicate post during login would fail the test.
        assertEquals(1, events.logins);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        UserInfoEntity user = SpUtils.getInstance().getUserInfo();
        assertEquals(server.member(mobile).get("memberId").getAsString(), user.memberId);
        assertEquals(server.member(mobile).get("token").getAsString(), user.token);
        order.performClick();
        assertTrue(order.isChecked());
        // Once logged in, the same tab opens in place and starts no screen.
        assertNull(started(home));
    }

    /** Job 2: HomeActivity logs in again with the stored phone and password hash. */
    @Test
    public void homeStartLogsInWithTheStoredPhoneAndPassword() {
        String mobile = loginNewMember("secret3");
        String before = SpUtils.getInstance().getUserInfo().token;
        Robolectric.setupActivity(HomeActivity.class);
        // The home screen's login replaces the token, so a changed token shows that it logged in
        // again with what was stored.
        waitFor("the auto-login", () -> !before.equals(SpUtils.getInstance().getUserInfo().token));
        assertEquals(server.member(mobile).get("token").getAsString(), SpUtils.getInstance().getUserInfo().token);
        assertEquals(mobile, SpUtils.getInstance().getUserInfo().mobile);
    }

    /** Job 3: register with an SMS code and a password, then log in with them. */
    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.toolbar_menu);
        RegisterActivity register = open(login, RegisterActivity.class);
        String mobile = newMobile();
        type(register, R.id.et_register_phone, mobile);
        getCode(register, mobile, R.id.et_register_verification_code);
        tap(register, R.id.btn_register);
        SetPasswordActivity set = open(register, SetPasswordActivity.class);
        setPassword(set, "secret4", "secret4");
        waitFor("the password to be set", set::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        login(mobile, "secret4");
        // The stored token is compared with the server's after each poll, because the login
        // finishes asynchronously.
        waitFor("the login", () -> server.member(mobile).get("token").getAsString().equals(SpUtils.getInstance().getUserInfo().token));
    }

    /** Refusals: an empty field and a wrong password at login, a missing phone and a wrong code at register, short or different passwords. */
    @Test
    public void signInInputsAreRefused() {
        String mobile = member("right12");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_login_phone, mobile);
        // With the password still empty, the login button stays off.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_login_pwd, "wrong12");
        tap(login, R.id.btn_login);
        waitFor("the server's refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The server's empty token and the null stored token show that the wrong password logged
        // nobody in.
        assertEquals("", server.member(mobile).get("token").getAsString());
        assertNull(SpUtils.getInstance().getUserInfo().token);

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // Asking for a code with no phone number is refused locally.
        tap(register, R.id.tv_content);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        String newcomer = newMobile();
        type(register, R.id.et_register_phone, newcomer);
        // 0 means the code is returned without being typed. Any value other than it is then
        // entered as the wrong code.
        String code = getCode(register, newcomer, 0);
        type(register, R.id.et_register_verification_code, code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.btn_register);
        waitFor("the server's refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no password screen is opened.
        assertNull(started(register));
        type(register, R.id.et_register_phone, "");
        type(register, R.id.et_register_verification_code, code);
        type(register, R.id.et_register_phone, newcomer);
        tap(register, R.id.btn_register);
        SetPasswordActivity set = open(register, SetPasswordActivity.class);
        // Both checks fail before any request is made: too short, then not matching.
        setPassword(set, "12345", "12345");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        setPassword(set, "123456", "1234567");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertFalse(set.isFinishing());
        // The server has no member for this number, because registering completes only once a
        // password is set.
        assertNull(server.member(newcomer));
    }

    /** Job 4: a forgotten password is replaced through an SMS code; the old one fails, the new one logs in. */
    @Test
    public void forgottenPasswordIsReplaced() {
        String mobile = member("oldpass1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = open(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_register_phone, mobile);
        getCode(forget, mobile, R.id.et_register_verification_code);
        tap(forget, R.id.btn_register);
        SetPasswordActivity set = open(forget, SetPasswordActivity.class);
        setPassword(set, "newpass1", "newpass1");
        waitFor("the password to be replaced", set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Setting the password also closes the screen that asked for the code.
        assertTrue(forget.isFinishing());
        login(mobile, "oldpass1");
        // The old password must now fail before the new one is tried.
        waitFor("the old password to fail", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        loginNewPassword(mobile, "newpass1");
    }

    /** Job 5: Setting → change the login password with an SMS code. */
    @Test
    public void loginPasswordIsChangedFromSettings() {
        String mobile = loginNewMember("secret5");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        tap(setting, R.id.rlyt_update_login_pwd);
        ModifyPasswordNextActivity modify = open(setting, ModifyPasswordNextActivity.class);
        // The settings flow fills the phone from the stored user, so only the code is entered.
        assertEquals(mobile, ((TextView) modify.findViewById(R.id.et_phone)).getText().toString());
        getCode(modify, mobile, R.id.et_verification_code);
        tap(modify, R.id.btn_next);
        SetPasswordActivity set = open(modify, SetPasswordActivity.class);
        setPassword(set, "secret55", "secret55");
        waitFor("the password to be changed", set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // The settings screen stays open underneath.
        assertFalse(setting.isFinishing());
        loginNewPassword(mobile, "secret55");
    }

    /** Job 6: the pay password, after an SMS code (no screen starts ModifyPayPasswordNextActivity). */
    @Test
    public void payPasswordIsChanged() {
        String mobile = loginNewMember("secret6");
        ModifyPayPasswordNextActivity next = Robolectric.setupActivity(ModifyPayPasswordNextActivity.class);
        type(next, R.id.et_phone, mobile);
        tap(next, R.id.tv_content);
        // This screen's next button only turns on once the code has been sent.
        waitFor("the code", () -> next.findViewById(R.id.btn_next).isEnabled());
        type(next, R.id.et_verification_code, server.lastSmsCode(mobile));
        tap(next, R.id.btn_next);
        SetPayPasswordActivity pay = open(next, SetPayPasswordActivity.class);
        type(pay, R.id.et_pwd_one, "654321");
        type(pay, R.id.et_pwd_again, "654321");
        tap(pay, R.id.btn_register);
        waitFor("the pay password to be set", pay::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the pay password as the same salted MD5 the app uses for logins. The
        // hex case may differ, hence the case-insensitive compare.
        assertTrue(MD5Util.MD5("654321" + Constants.MD5_KEY).equalsIgnoreCase(server.member(mobile).get("payPassword").getAsString()));
    }

    /** Job 7, as far as the code goes: old phone's code, new phone's code, then the pay password screen; nothing changes the phone. */
    @Test
    public void boundPhoneChangeGoesAsFarAsItsCode() {
        String mobile = loginNewMember("secret7");
        ModifyPhoneNextActivity old = Robolectric.setupActivity(ModifyPhoneNextActivity.class);
        type(old, R.id.et_phone, mobile);
        tap(old, R.id.tv_content);
        waitFor("the code", () -> old.findViewById(R.id.btn_next).isEnabled());
        type(old, R.id.et_verification_code, server.lastSmsCode(mobile));
        tap(old, R.id.btn_next);
        BindNewPhoneActivity bind = open(old, BindNewPhoneActivity.class);
        String newMobile = newMobile();
        type(bind, R.id.et_pwd_one, newMobile);
        tap(bind, R.id.tv_content);
        waitFor("the new phone's code", () -> bind.findViewById(R.id.btn_register).isEnabled());
        type(bind, R.id.et_verification_code, server.lastSmsCode(newMobile));
        tap(bind, R.id.btn_register);
        // The flow ends by handing the new number to the pay-password screen.
        Intent pay = next(bind, SetPayPasswordActivity.class);
        assertEquals(newMobile, pay.getStringExtra("account"));
        // Both the server record and the stored user keep the old number.
        assertEquals(mobile, server.member(mobile).get("mobile").getAsString());
        assertEquals(mobile, SpUtils.getInstance().getUserInfo().mobile);
    }

    /** Job 8: log out from Setting; the token is cleared, LogoutEvent reaches Home, the tabs ask for login again. */
    @Test
    public void logOutFromSettings() {
        String mobile = loginNewMember("secret8");
        HomeActivity home = homeAfterAutoLogin();
        // The red point is shown first, so logout is seen hiding it.
        EventBus.getDefault().post(new RedPointEvent());
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_point).getVisibility());
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        tap(setting, R.id.setting_logout);
        waitFor("the logout", setting::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Logging out clears the token on the server as well as locally.
        assertEquals("", server.member(mobile).get("token").getAsString());
        assertNull(SpUtils.getInstance().getUserInfo().token);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.red_point).getVisibility());
        ((RadioButton) home.findViewById(R.id.rb_user_center)).performClick();
        // After logout the gated tab again falls back to the home tab and starts login.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** Job 9: a login elsewhere replaces the token; the next answer (-10000) restarts Home, which logs out and opens login. */
    @Test
    public void replacedTokenKicksOut() throws Exception {
        String mobile = loginNewMember("secret9");
        String before = SpUtils.getInstance().getUserInfo().token;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor("the auto-login", () -> !before.equals(SpUtils.getInstance().getUserInfo().token));
        // Waits briefly and checks that nothing was started, so a later start can only come from
        // the kick-out.
        settle(500);
        assertNull(started(controller.get()));
        otherDeviceLogsIn(mobile, "secret9");
        ((RadioButton) controller.get().findViewById(R.id.rb_user_center)).performClick();
        // The rejected request restarts Home with action 3.
        Intent kick = next(controller.get(), HomeActivity.class);
        assertEquals(3, kick.getIntExtra("key_home_action", 0));
        // The kick intent is delivered to the running Home as a new intent, which is what logs the
        // member out and opens login.
        controller.newIntent(kick);
        assertEquals("您的账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(SpUtils.getInstance().getUserInfo().token);
        assertEquals(LoginActivity.class.getName(), started(controller.get()).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    public static class Events {
        int logins;

        @Subscribe
        public void onLogin(LoginEvent event) {
            logins++;
        }
    }

    /**
     * Stores the hash of the password plus MD5_KEY, the value the app sends at login, so this
     * member can log in through the app.
     */
    private static String member(String password) {
        String mobile = newMobile();
        server.registerMember(mobile, MD5Util.MD5(password + Constants.MD5_KEY));
        return mobile;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps as a user can: only an enabled view, and not within the same frame as the last tap. */
    private static void tap(Activity activity, int id) {
        // Runs the main thread's pending work first, so the view's enabled state reflects the
        // earlier steps.
        ShadowLooper.idleMainLooper();
        View view = activity.findViewById(id);
        // An enabled check per tap mirrors what a user could press. The message names the view's
        // resource.
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
    }

    /** Taps "get code", waits for the count-down, and types the code the server sent (into codeField unless 0). */
    private static String getCode(Activity activity, String mobile, int codeField) {
        tap(activity, R.id.tv_content);
        TextView button = activity.findViewById(R.id.tv_content);
        // The count-down text appears only once the server has accepted the request, so after it
        // the code can be read from the server.
        waitFor("the count-down", () -> button.getText().toString().contains("秒后重发"));
        assertFalse(button.isEnabled());
        String code = server.lastSmsCode(mobile);
        // A field id of 0 leaves typing to the caller, as the wrong-code test needs.
        if (codeField != 0) type(activity, codeField, code);
        return code;
    }

    private static void setPassword(SetPasswordActivity set, String one, String again) {
        // The pass separates this tap from the one that opened the screen.
        pass(600);
        type(set, R.id.et_pwd_one, one);
        type(set, R.id.et_pwd_again, again);
        tap(set, R.id.btn_register);
    }

    /** The screen that from started next, once the server has answered. */
    private static Intent next(Activity from, Class<? extends Activity> screen) {
        // A one-slot array lets the polling lambda hand the intent back out.
        Intent[] found = new Intent[1];
        // Polls until a start for this screen appears, because screens start only after the server
        // answers.
        waitFor(screen.getSimpleName() + " to open", () -> {
            Intent intent = started(from);
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) found[0] = intent;
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // The next screen is built from the intent that started it, so it receives that intent's
        // extras.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    private static void loginNewPassword(String mobile, String password) {
        login(mobile, password);
        // The toast is polled because the login answer is asynchronous. The token check then shows
        // the stored token is the server's latest.
        waitFor("the login with the new password", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server.member(mobile).get("token").getAsString(), SpUtils.getInstance().getUserInfo().token);
    }

    /** The member logs in on another device, which replaces the token on the server. */
    private static void otherDeviceLogsIn(String mobile, String password) throws Exception {
        JsonObject param = new JsonObject();
        param.addProperty("account", mobile);
        // The same fields the app's login sends, with the hash in upper case and a different
        // device token, so the server issues a new token.
        param.addProperty("password", MD5Util.MD5(password + Constants.MD5_KEY).toUpperCase(Locale.US));
        param.addProperty("device_tokens", "another-device");
        param.addProperty("token", "");
        // setDoOutput turns the request into a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "v1/member/login").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON is DES3-encoded, URL-encoded and sent as the single form field "param".
            out.write(("param=" + URLEncoder.encode(DES3.encode(param.toString()), "UTF-8")).getBytes("UTF-8"));
        }
        // Reading the response code sends the request, and 200 confirms the login was taken before
        // the app's next request.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
