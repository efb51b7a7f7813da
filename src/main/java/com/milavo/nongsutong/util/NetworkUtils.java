/*
 * Checks connectivity through the library helper with the application context, so callers need no
 * Context.
 */
package com.milavo.nongsutong.util;

import com.code19.library.NetUtils;
import com.milavo.nongsutong.app.HZHApplication;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return NetUtils.isNetworkAvailable(HZHApplication.getContext());
    }
}
