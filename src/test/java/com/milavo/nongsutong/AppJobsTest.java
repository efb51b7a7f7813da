package com.milavo.nongsutong;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.milavo.nongsutong.service.UpdateAppService;
import com.milavo.nongsutong.ui.dialog.UpdateAppDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppJobsTest extends AppTest {

    @After
    public void defaultVersion() {
        server.setLatestVersion("9.9.9", false);
    }

    @Test
    public void homeOffersTheNewerVersionAndUpdateNowDownloadsAndInstallsIt() {
        server.setLatestVersion("9.9.10", true);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        waitFor("the update dialog", () -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        UpdateAppDialog dialog = (UpdateAppDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(texts(dialog.getView()).toString(), texts(dialog.getView()).toString().contains("9.9.10"));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ll_two_button).getVisibility());

        dialog.getView().findViewById(R.id.btn_update_now).performClick();
        Intent start = shadowOf(home).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(R.layout.update_notification, shadowOf(nm).getNotification(0).contentView.getLayoutId());

        Intent install = waitForStart(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.length() > 0);
        Notification done = shadowOf(nm).getNotification(0);
        assertTrue(done.contentIntent != null);
    }

    /** Waits until the app starts an activity with this action (other starts, like permission requests, pass by). */
    private static Intent waitForStart(String action) {
        Intent[] found = new Intent[1];
        waitFor("an intent " + action, () -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
