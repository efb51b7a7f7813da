/*
 * Thin static wrappers over ACache bound to the application context, so callers can store, read
 * and remove cached objects and strings by key without holding a Context. Each call looks up
 * ACache afresh and passes the key, value and time straight through.
 */
package com.milavo.nongsutong.util;

import com.milavo.nongsutong.app.HZHApplication;
import com.milavo.nongsutong.util.cache.ACache;

import java.io.Serializable;

public class CacheUtil {

    public static void put(String key, Serializable value, int saveTime) {
        ACache.get(HZHApplication.getContext()).put(key, value, saveTime);
    }

    public static Object getAsObject(String key) {
        return ACache.get(HZHApplication.getContext()).getAsObject(key);
    }

    public static void remove(String key) {
        ACache.get(HZHApplication.getContext()).remove(key);
    }

    public static void put(String key, String jsonStr, int time) {
        ACache.get(HZHApplication.getContext()).put(key, jsonStr, time);
    }

    public static String getAsString(String key) {
        return ACache.get(HZHApplication.getContext()).getAsString(key);
    }

}
