// Stand-in for com.code19.library.AppUtils (AndroidCommon): only the members this app calls.
package com.code19.library;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * versionName of the given package, or null when the package is not installed.
     */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
