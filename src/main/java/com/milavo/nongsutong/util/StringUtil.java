/*
 * String helpers: split on a regex, parse an int leniently, insert a "?" marker into long text and
 * shorten its tail, and turn an &-separated key=value string into a map.
 */
package com.milavo.nongsutong.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StringUtil {


    public static String[] getStringArray(String cut, String record) {
        LogUtil.e(cut);
        // split treats record as a regular expression, so separators such as "|" or "." must be
        // escaped.
        return cut.split(record);

    }

    public static int praseInt(String cut) {
        // Unparsable or null input returns 0 after the stack trace is printed.
        int number = 0;
        try {
            number = Integer.parseInt(cut);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    public static String formatString2MoreLines(String cut, int lenth) {
        String sub = cut;
        int maxLenth = cut.length();
        if (maxLenth > lenth) {
            StringBuffer stringBuffer = new StringBuffer();
            // Example: with 15 characters and lenth 5, the result is the first 5 characters, "?",
            // characters 5 to 11, then "...". Text of 10 characters or fewer, or with lenth past
            // length minus 3, keeps its whole remainder.
            stringBuffer.append(cut.substring(0, lenth)).append("?");
            if (maxLenth <= 10 || lenth > maxLenth - 3) {
                sub = stringBuffer.append(cut.substring(lenth)).toString();
                Log.e("mess", sub);
            } else {
                sub = stringBuffer.append(cut.substring(lenth, maxLenth - 3)).append("...").toString();
                Log.e("mess", sub);
            }


        }
        return sub;
    }

    public static Map<String, String> getMap(String params) {
        Log.e("mess", params);
        Map<String, String> paramsMap = new HashMap<>();
        String[] strings = params.split("&");
        if (strings == null) {
            paramsMap = null;
        } else {
            for (int i = 0; i < strings.length; i++) {
                String[] arrays = strings[i].split("=");
                // A pair without "=", or with more than one "=", maps to an empty string. For
                // example, "a=1&b" gives {a=1, b=}. A repeated key keeps its last value.
                paramsMap.put(arrays[0], arrays.length == 2 ? arrays[1] : "");
            }
        }
        return paramsMap;
    }
}
