/*
 * Checks for a stored token and, if it is empty, opens the login screen and reports false.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.milavo.nongsutong.ui.activity.LoginActivity;

public class LoginUtil {

    public static boolean isLogin(Context mContext) {
        if (TextUtils.isEmpty(SpUtils.getInstance().getUserInfo().token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // NEW_TASK lets this start from a non-Activity context, such as the application
            // context LoginAction passes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }
}
