package com.milavo.nongsutong.app;

import android.app.Activity;
import android.content.Context;

import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.util.ActivityUtils;
import com.milavo.nongsutong.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities (ActivityUtils.allActivitys), plus app exit and logout.
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activityStack = ActivityUtils.allActivitys;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity, which leaves the app.
     */
    public void AppExit(Context context) {
        List<Activity> activities = new ArrayList<Activity>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Ends the session: the stored user (token, password for auto login, profile) is dropped, and
     * only the phone number is kept to prefill the login screen.
     */
    public void AppLogout() {
        UserInfoEntity old = SpUtils.getInstance().getUserInfo();
        UserInfoEntity cleared = new UserInfoEntity();
        cleared.mobile = old.mobile;
        SpUtils.getInstance().setUserInfo(cleared);
    }
}
