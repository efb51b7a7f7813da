/*
 * Converts between a send-type label, read from string resources, and its code 1, 2 or 3, in both
 * directions.
 */
package com.milavo.nongsutong.util;

import android.content.Context;

import com.milavo.nongsutong.R;

public class SendTypeUtil {
    public static int getIntSendType(Context cxt, String strType) {
        // A string that matches none of the three labels, null included, falls back to 1, the same
        // code as the no-limit label.
        int intType = 1;
        if (cxt.getString(R.string.deliver_send_type_no_limit).equals(strType)) {
            intType = 1;
        } else if (cxt.getString(R.string.deliver_send_type_full).equals(strType)) {
            intType = 2;
        } else if (cxt.getString(R.string.deliver_send_type_less).equals(strType)) {
            intType = 3;
        }
        return intType;
    }

    public static String getStrSendType(Context cxt, String intType) {
        // Codes other than "1", "2" and "3" give an empty string; a null code throws
        // NullPointerException in the string switch.
        String strType = "";
        switch (intType) {
            case "1":
                strType = cxt.getString(R.string.deliver_send_type_no_limit);
                break;
            case "2":
                strType = cxt.getString(R.string.deliver_send_type_full);
                break;
            case "3":
                strType = cxt.getString(R.string.deliver_send_type_less);
                break;
        }
        return strType;
    }
}
