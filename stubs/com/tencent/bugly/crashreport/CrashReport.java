// Stand-in for the Bugly crash-report SDK's CrashReport: the one call this app makes, as a no-op (no crash-report service).
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
