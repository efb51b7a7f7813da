package com.milavo.nongsutong;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=Launch): starts the manifest's launcher activity
 * under Robolectric against the backend stand-in, goes through the splash guide to the home screen,
 * and prints which activity shows and the texts on its screen at each step.
 */
public class Launch extends AppTest {

    @Test
    public void run() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(first, main).setup().get();
        show(activity);
        ViewPager guide = activity.findViewById(R.id.pager);
        if (guide != null && guide.getAdapter() != null) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            activity.findViewById(R.id.btn_try).performClick();
        } else {
            pass(1500);
        }
        Intent next = started(activity);
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle(1000);
        show(home);
    }

    private static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        for (String text : texts(root)) System.out.println("  " + text);
    }
}
