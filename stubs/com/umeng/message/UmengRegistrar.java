// Stand-in for the Umeng push SDK's UmengRegistrar: only the member this app calls.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    /** The device token PushAgent.enable made for this install, or "" before the first enable. */
    public static String getRegistrationId(Context context) {
        return PushAgent.prefs(context).getString(PushAgent.KEY_DEVICE_TOKEN, "");
    }
}
