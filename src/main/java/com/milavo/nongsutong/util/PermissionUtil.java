/*
 * Asks PackageManager whether this app's own package holds the named permission, returning true
 * only for PERMISSION_GRANTED.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.code19.library.AppUtils;

public class PermissionUtil {

    public static boolean isHasPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return (pm.checkPermission(permission, AppUtils.getAppPackageName(context)) == PackageManager.PERMISSION_GRANTED);
    }

}
