/*
 * Gathers device facts: a derived id, telephony identifiers, model, OS release, RAM and storage
 * totals, plus a byte-to-gigabyte formatter. One shared instance holds the context, and each
 * getter asks the system afresh. The telephony getters turn both a null result and a thrown
 * exception into "".
 */
package com.milavo.nongsutong.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device facts for the phone statistics upload. Identifiers the system withholds (no
 * READ_PHONE_STATE, or Android 10 and later) come back as "".
 */
public class DeviceUtils {

    /**
     * Created on the first getInstance call; the Context passed to any later call is ignored.
     */
    private static DeviceUtils instance;
    private final Context context;

    private DeviceUtils(Context context) {
        // The application context is kept, so the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUtils(context);
        }
        return instance;
    }

    /**
     * A stable id made from ANDROID_ID, the IMEI and the ICCID.
     */
    public String getUUID() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null ANDROID_ID into "null" before hashing, so this line cannot
        // throw; the int hash widens to long with its sign.
        long high = String.valueOf(androidId).hashCode();
        // The IMEI hash fills the upper 32 bits and the ICCID hash the lower 32. The mask stops a
        // negative ICCID hash, sign-extended to long, from setting every upper bit and wiping out
        // the IMEI part.
        long low = ((long) getIMEI().hashCode() << 32) | (getICCID().hashCode() & 0xffffffffL);
        return new UUID(high, low).toString();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getMEID() {
        try {
            // From Android O the MEID has its own call; earlier releases fall back to the generic
            // device id.
            return emptyIfNull(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony().getMeid() : telephony().getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getIMEI() {
        try {
            return emptyIfNull(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony().getImei() : telephony().getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getICCID() {
        try {
            return emptyIfNull(telephony().getSimSerialNumber());
        } catch (Exception e) {
            return "";
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Total RAM in bytes.
     */
    public long getTotalMemorySize() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Total size of the external (shared) storage in bytes.
     */
    public long getTotalExternalMemorySize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // This is capacity, not free space: the block count times the block size, both as longs.
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    /**
     * Bytes as whole gigabytes rounded up, e.g. "16G"; decimal counts 1000 to the unit, else 1024.
     */
    public static String formatFileSize2G(long size, boolean decimal) {
        long unit = decimal ? 1000L * 1000 * 1000 : 1024L * 1024 * 1024;
        // Adding unit - 1 before dividing rounds up: 15,500,000,000 bytes with decimal gives
        // 16,499,999,999 / 1,000,000,000 = 16, so "16G".
        return ((size + unit - 1) / unit) + "G";
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
