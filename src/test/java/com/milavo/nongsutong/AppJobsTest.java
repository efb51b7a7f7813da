/*
 * Robolectric tests that drive the app end to end against the server inherited from AppTest. They
 * cover update offers and downloads, in-app web pages, the hotline call flow with its permission
 * requests, push notifications, start-up statistics and small utilities. Tests steer the server's
 * reported latest version with setLatestVersion, and the @After method restores the default offer.
 * Much of the app's work lands after the triggering call, so the private helpers at the end poll
 * with waitFor. Each poll drains the queue of started activities until the wanted intent shows up.
 */
package com.milavo.nongsutong;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.milavo.nongsutong.service.UpdateAppService;
import com.milavo.nongsutong.ui.activity.AboutUsActivity;
import com.milavo.nongsutong.ui.activity.AuthenticationActivity;
import com.milavo.nongsutong.ui.activity.BindCardActivity;
import com.milavo.nongsutong.ui.activity.ComplainActivity;
import com.milavo.nongsutong.ui.activity.ContactServiceActivity;
import com.milavo.nongsutong.ui.activity.OrderGoodsDetailsActivity;
import com.milavo.nongsutong.ui.activity.PublishedGoodsDetailsActivity;
import com.milavo.nongsutong.ui.activity.RegisterActivity;
import com.milavo.nongsutong.ui.activity.SettingActivity;
import com.milavo.nongsutong.ui.activity.WebStaticActivity;
import com.milavo.nongsutong.util.DateUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.StringUtil;
import com.milavo.nongsutong.util.js.JsBridge;
import com.milavo.nongsutong.util.umeng.UmengUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;
import com.milavo.nongsutong.ui.dialog.UpdateAppDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppJobsTest extends AppTest {

    @After
    public void defaultVersion() {
        // Each test may change the offered version, so it is reset here to keep the next test's
        // update dialog predictable. The flag picks the dialog layout: with true the tests see the
        // two-button row hidden, with false the update-now area hidden.
        server.setLatestVersion("9.9.9", false);
    }

    @Test
    public void homeOffersTheNewerVersionAndUpdateNowDownloadsAndInstallsIt() throws Exception {
        // The about page shows the app as v1.0, so this version is newer and Home must offer it on
        // launch.
        server.setLatestVersion("9.9.10", true);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The update dialog and the call confirmation both use the fragment tag "dialog", which is
        // how every test finds them.
        waitFor("the update dialog", () -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        UpdateAppDialog dialog = (UpdateAppDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(texts(dialog.getView()).toString(), texts(dialog.getView()).toString().contains("9.9.10"));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ll_two_button).getVisibility());

        dialog.getView().findViewById(R.id.btn_update_now).performClick();
        // Update-now does not download in the activity; it starts UpdateAppService, and the rest
        // of the download is checked through that service.
        Intent start = shadowOf(home).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        // A kill during the download brings the service back with its intent, not a null one.
        assertEquals(Service.START_REDELIVER_INTENT, Robolectric.buildService(UpdateAppService.class, start).create().get().onStartCommand(start, 0, 1));
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The progress notification is posted under id 0 with the custom update_notification
        // layout. Later checks read the same id, so the finished state replaces the progress entry
        // instead of adding one.
        assertEquals(R.layout.update_notification, shadowOf(nm).getNotification(0).contentView.getLayoutId());

        // The finished file is handed to the package installer as an ACTION_VIEW with the APK MIME
        // type; waitForStart skips any other activity starts on the way.
        Intent install = waitForStart(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Byte-for-byte comparison of what the server serves with the file the install intent
        // points at proves the whole file was written, not just a prefix.
        byte[] served = new URL(server.baseUrl() + "files/shipper-9.9.10.apk").openStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The finished notification keeps id 0 and must carry a content intent so tapping it does
        // something.
        Notification done = shadowOf(nm).getNotification(0);
        assertTrue(done.contentIntent != null);
    }

    @Test
    public void aFailedUpdateDownloadSaysSoAndStops() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Two ways to fail: nothing listens on the local port 1, and the server has no such file.
        // Both must end the same way.
        for (String url : new String[]{"http://127.0.0.1:1/shipper.apk", server.baseUrl() + "files/none.apk"}) {
            // The download URL travels in the "key_action" extra, the same key the about-page test
            // reads back.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateAppService.class).putExtra("key_action", url);
            UpdateAppService service = Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1).get();
            // After a failure the service must stop itself rather than stay alive with nothing to
            // do.
            waitFor("the service to stop", () -> shadowOf(service).isStoppedBySelf());
            Notification failed = shadowOf(nm).getNotification(0);
            // The custom notification view is inflated against the service so its text can be
            // read; it must carry the failure message.
            assertTrue(texts(failed.contentView.apply(service, null)).contains("下载失败"));
            // FLAG_NO_CLEAR must be unset so the user can swipe the failed notice away.
            assertEquals(0, failed.flags & Notification.FLAG_NO_CLEAR);
        }
    }

    @Test
    public void aboutUsChecksForUpdatesAndSaysWhenThereIsNone() {
        loginNewMember("secret1");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.rlyt_about_us).performClick();
        Intent about = started(setting);
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The page shows the app's own version; with the default offer of 9.9.9 an update exists,
        // so tapping the version row must open the dialog.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("v1.0"));
        activity.findViewById(R.id.rl_version).performClick();
        waitFor("the update dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        UpdateAppDialog dialog = (UpdateAppDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // With the flag false the update-now area is hidden, leaving the receive and refuse
        // buttons.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ll_update_now).getVisibility());
        dialog.getView().findViewById(R.id.btn_receive).performClick();
        settle(50);
        // Accepting closes the dialog before the download starts.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        Intent service = shadowOf(activity).getNextStartedService();
        // The download URL is the server base plus "files/shipper-" plus the version plus ".apk";
        // for 9.9.9 that gives files/shipper-9.9.9.apk.
        assertEquals(server.baseUrl() + "files/shipper-9.9.9.apk", service.getStringExtra("key_action"));
        // Accepting on the about page does not mute the check at Home launch: a new Home still
        // offers the same version.
        HomeActivity later = Robolectric.setupActivity(HomeActivity.class);
        waitFor("the update dialog", () -> later.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ((UpdateAppDialog) later.getSupportFragmentManager().findFragmentByTag("dialog")).getView()
                .findViewById(R.id.btn_refused).performClick();
        settle(50);
        assertEquals(null, later.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Refusing closes the dialog and starts no download service.
        assertEquals(null, shadowOf(later).getNextStartedService());

        // Offered 1.0 equals the app's own v1.0, so the check must report no update: a toast on
        // the about page and no dialog at all.
        server.setLatestVersion("1.0", false);
        AboutUsActivity again = Robolectric.setupActivity(AboutUsActivity.class);
        again.findViewById(R.id.rl_version).performClick();
        waitFor("the no-update toast", () -> again.getString(R.string.no_update).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("dialog"));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // An absent dialog cannot be awaited, so the test lets a fixed time pass for Home's check
        // to finish before asserting.
        settle(1000);
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void pagesOpenWebStaticActivityOnTheirUrl() {
        loginNewMember("secret1");
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        // Each row pairs a clickable view id, stored as text so it fits the String array, with the
        // page path that click must load.
        String[][] rows = {{"" + R.id.rlyt_about_company, "app/about/aboutDriver.html"},
                {"" + R.id.rlyt_law, "app/about/legalDeclaration.html"},
                {"" + R.id.rlyt_agreement, "app/about/agreement.html"},
                {"" + R.id.rlyt_user_service, "app/agreement/userServiceAgreement.html"}};
        for (String[] row : rows) {
            about.findViewById(Integer.parseInt(row[0])).performClick();
            // openPage checks that the started screen is WebStaticActivity and that it loaded the
            // server base plus this path.
            openPage(started(about), row[1]);
        }
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.rlyt_help_center).performClick();
        openPage(started(setting), "app/help/huo_zhu/help-huozhu.html");
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.findViewById(R.id.tv_register_readme).performClick();
        openPage(started(register), "app/agreement/softwareLicenseAgreement.html");
        register.findViewById(R.id.tv_user_service).performClick();
        openPage(started(register), "app/agreement/userServiceAgreement.html");
        BindCardActivity card = Robolectric.setupActivity(BindCardActivity.class);
        // The bind form is only there after the screen has loaded, so the test waits for the
        // agreement link before clicking it.
        waitFor("the bind form", () -> card.findViewById(R.id.tv_bank_aggreement) != null);
        card.findViewById(R.id.tv_bank_aggreement).performClick();
        WebStaticActivity pay = openPage(started(card), "app/pay/index.html");
        // The pay page registers a JsBridge object under the name "JsBridge", which the page's
        // script can call.
        assertTrue(shadowOf(pay.<WebView>findViewById(R.id.web)).getJavascriptInterface("JsBridge") instanceof JsBridge);

        // A followed link: the app's own pages load in the view, another host's page opens in the system's browser.
        WebView view = pay.findViewById(R.id.web);
        String own = server.baseUrl() + "app/about/agreement.html", other = "https://other.example/page.html";
        // Both calls return true, so the WebView never follows a link by itself. The own page is
        // loaded explicitly, which is why it becomes the last loaded URL, while the foreign page
        // goes out as an ACTION_VIEW intent.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, own));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, other));
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    @Test
    public void customerServiceAsksForThePhonePermissionConfirmsAndDials() {
        // Offering the app's own version keeps the update dialog away, since it would otherwise
        // hold the "dialog" tag the call confirmation uses.
        server.setLatestVersion("1.0", false);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.toolbar_menu).performClick();
        // Only the phone-state half granted: no call is offered.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The results follow the request's order, CALL_PHONE then READ_PHONE_STATE, so here only
        // the call permission is denied.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        settle(50);
        // Without the call permission no confirmation dialog appears.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("dialog"));
        home.findViewById(R.id.toolbar_menu).performClick();
        // A second tap asks again; with both permissions granted, the confirmation follows.
        grantPhone(home);
        confirmCall(home);

        // Revoking both permissions makes the contact screen ask on its own; confirmCall shows
        // that this screen asks only after OK is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        loginNewMember("secret1");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.rlyt_contact_us).performClick();
        Intent contact = started(setting);
        assertEquals(ContactServiceActivity.class.getName(), contact.getComponent().getClassName());
        ContactServiceActivity activity = Robolectric.buildActivity(ContactServiceActivity.class, contact).setup().get();
        activity.findViewById(R.id.iv_contact_us).performClick();
        confirmCall(activity);
    }

    @Test
    public void complaintScreenOpensAndItsSubmitDoesNothing() {
        ComplainActivity complain = Robolectric.setupActivity(ComplainActivity.class);
        assertEquals(complain.getString(R.string.complain), complain.getToolbar_title().getText().toString());
        ((EditText) complain.findViewById(R.id.et_msg)).setText("司机迟到");
        complain.findViewById(R.id.btn_submit).performClick();
        settle(50);
        // Submitting a complaint starts no screen and leaves the complaint screen open.
        assertEquals(null, shadowOf(complain).getNextStartedActivity());
        assertFalse(complain.isFinishing());
    }

    @Test
    public void pushMessageShowsANotificationAndItsClickOpensTheScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        pass(10);
        String token = UmengUtil.getDevice_Token(app);
        // The app's device token must be the push SDK's registration id and not empty, so the
        // server can address this device.
        assertEquals(UmengRegistrar.getRegistrationId(app), token);
        assertFalse(token.isEmpty());
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        PushAgent.getInstance(app).deliver(message("0", "order-1"));
        // A push delivered while logged out must not raise the unread red point.
        assertEquals("logged out: no red point", View.INVISIBLE, home.findViewById(R.id.red_point).getVisibility());
        loginNewMember("secret1");

        UMessage order = message("0", "order-7");
        // deliver returns true once the app's handler takes the message.
        assertTrue(PushAgent.getInstance(app).deliver(order));
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_point).getVisibility());
        // Titles embed the direction and business id, so each message's notification can be told
        // apart by title.
        Notification shown = notification(order.title);
        assertEquals(R.drawable.icon_umeng, shown.getSmallIcon().getResId());
        // Direction "0" opens the order detail screen, passing the business id in "key_action".
        clickAndExpect(shown, OrderGoodsDetailsActivity.class.getName(), "order-7");

        UMessage goods = message("3", "goods-9");
        PushAgent.getInstance(app).deliver(goods);
        clickAndExpect(notification(goods.title), PublishedGoodsDetailsActivity.class.getName(), "goods-9");
        // Direction "3" also switches Home to the goods-publish tab.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_goods_publish)).isChecked());
        // Directions "1" and "2" carry no business id, so their screens must receive none.
        String[][] others = {{"1", AuthenticationActivity.class.getName()}, {"2", HomeActivity.class.getName()}};
        for (String[] other : others) {
            UMessage msg = message(other[0], null);
            PushAgent.getInstance(app).deliver(msg);
            clickAndExpect(notification(msg.title), other[1], null);
        }
        // Without a "direct" key the message must still be handled, and clicking it must not
        // throw.
        UMessage plain = message(null, "x");
        plain.extra.remove("direct");
        assertTrue(PushAgent.getInstance(app).deliver(plain));
        PushAgent.getInstance(app).click(plain);
    }

    @Test
    public void startUpStatisticsAfterLoginReachTheServerWithTheDevicesData() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Counting reports first ensures only reports from this login are checked.
        int before = server.appStarts().size();
        String mobile = loginNewMember("secret1");
        waitFor("the app-start report", () -> server.appStarts().size() > before);
        JsonObject report = server.appStarts().get(before);
        assertEquals(server.member(mobile).get("memberId").getAsString(), report.get("memberId").getAsString());
        assertEquals("1", report.get("isLogin").getAsString());
        assertFalse(report.get("UUID").getAsString().isEmpty());
        // RAM is reported as a whole number followed by G, for example "4G".
        assertTrue(report.get("cellphoneRAM").getAsString().matches("\\d+G"));
        assertEquals(Build.MODEL, report.get("cellphoneModel").getAsString());
        assertEquals(Build.VERSION.RELEASE, report.get("systemVersion").getAsString());
        assertEquals("6", report.get("appType").getAsString());
    }

    @Test
    public void utilitiesKeepSettingsAndFormatDatesAndTexts() {
        SpUtils.putString("k", "v");
        // Settings written with putString must read back unchanged.
        assertEquals("v", SpUtils.getString("k", null));
        // Input that is not a date in the expected form comes back unchanged.
        assertEquals("明天", DateUtil.formatString("明天", "MM-dd"));
        Date newYearsEve = new GregorianCalendar(2023, Calendar.DECEMBER, 31).getTime();
        // Three consecutive days from the given day, as MM-dd; starting on the last day of a year,
        // the period rolls over into January.
        assertEquals(Arrays.asList("12-31", "01-01", "01-02"), DateUtil.getDatePeriod(RuntimeEnvironment.getApplication(), newYearsEve, 3));
        // A "?" goes in after every 10 characters: "abcdefghij", then "?", then "kl".
        assertEquals("abcdefghij?kl", StringUtil.formatString2MoreLines("abcdefghijkl", 10));
    }

    private static UMessage message(String direct, String bizId) {
        UMessage msg = new UMessage();
        // Title and text include the direction and business id, both possibly null, so each
        // message is unique and findable by notification().
        msg.title = "农速通 " + direct + " " + bizId;
        msg.text = "消息 " + bizId;
        // A custom after-open action makes the app's own handler, not the SDK's default, pick the
        // screen to open.
        msg.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        msg.extra = new HashMap<>();
        msg.extra.put("direct", direct);
        msg.extra.put("bizId", bizId);
        return msg;
    }

    /** The notification on screen with this title. */
    private static Notification notification(String title) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first notification whose title matches and fails the test if none does.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        }
        throw new AssertionError("no notification " + title);
    }

    /** Taps the notification and checks the screen the app opens. */
    private static void clickAndExpect(Notification notification, String screen, String bizId) {
        try {
            // Sending the content intent acts like a tap; a cancelled intent turns into a test
            // failure.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // A one-element array lets the lambda record its find, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        waitFor(screen, () -> {
            // Each poll empties the whole queue of started activities; unrelated starts are thrown
            // away, and the last intent for the wanted screen wins.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        // The screen must receive the business id in "key_action", or null where the message
        // carried none.
        assertEquals(bizId, found[0].getStringExtra("key_action"));
    }

    /** The user allows the phone permissions the screen asked for. */
    static void grantPhone(AppCompatActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screens must ask for both permissions in this order, because the result array below
        // is matched by position.
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(request.requestedPermissions));
        // Granting at application level too makes later permission checks by the app see them as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /** Taps OK on the call confirmation and checks that the dialer calls the hotline. */
    private static void confirmCall(AppCompatActivity activity) {
        settle(50);
        // The confirmation is looked up under the shared "dialog" tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // The dialog must show the hotline prompt before anything is dialled.
        assertTrue(texts(dialog.getView()).contains(activity.getString(R.string.main_phone_tips)));
        dialog.getView().findViewById(R.id.mOK).performClick();
        // The contact screen asks for permission only after OK is tapped, so the grant has to
        // happen at this point.
        if (activity instanceof ContactServiceActivity) grantPhone(activity);
        Intent call = waitForStart(Intent.ACTION_CALL);
        // The dial intent must call the configured hotline number as a tel: URI.
        assertEquals("tel:" + activity.getString(R.string.common_phone_number), call.getDataString());
        settle(50);
        // After dialling, the confirmation must be hidden or removed.
        assertTrue(dialog.isHidden() || !dialog.isAdded());
    }

    /** Starts the page screen from the intent and checks that it loads the stand-in's page. */
    private static WebStaticActivity openPage(Intent intent, String page) {
        assertEquals(WebStaticActivity.class.getName(), intent.getComponent().getClassName());
        WebStaticActivity web = Robolectric.buildActivity(WebStaticActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web);
        // The page must load the server base plus the given path.
        assertEquals(server.baseUrl() + page, shadowOf(view).getLastLoadedUrl());
        // JavaScript must be on, since the pages rely on it and on the bridge.
        assertTrue(view.getSettings().getJavaScriptEnabled());
        return web;
    }

    /** Waits until the app starts an activity with this action (other starts, like permission requests, pass by). */
    private static Intent waitForStart(String action) {
        Intent[] found = new Intent[1];
        waitFor("an intent " + action, () -> {
            // Same draining loop as in clickAndExpect, but matched by the intent's action instead
            // of the target screen.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
