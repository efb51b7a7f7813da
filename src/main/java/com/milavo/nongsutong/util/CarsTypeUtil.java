/*
 * Converts vehicle types between the localized label shown to users and the numeric code used
 * elsewhere. getIntCarType compares the label with each string resource in turn and returns the
 * matching code, while getStrCityCar switches on the code as text and returns the resource string,
 * so a code from one maps back through the other.
 */
package com.milavo.nongsutong.util;

import android.content.Context;

import com.milavo.nongsutong.R;

public class CarsTypeUtil {
    public static int getIntCarType(Context mContext, String carType) {
        // -1 is both the no-limit code and the result for any label that matches no resource, null
        // included, since each comparison calls equals on the resource string.
        int type = -1;
        // Labels must match the current locale's strings exactly, case and whitespace included;
        // for example the jinbei label gives 2.
        if (mContext.getString(R.string.deliver_send_type_no_limit).equals(carType)) {
            type = -1;
        } else if (mContext.getString(R.string.mianbaocar).equals(carType)) {
            type = 1;
        } else if (mContext.getString(R.string.jinbei).equals(carType)) {
            type = 2;
        } else if (mContext.getString(R.string.xiaoxingpingban).equals(carType)) {
            type = 3;
        } else if (mContext.getString(R.string.zhongxingpanban).equals(carType)) {
            type = 4;
        } else if (mContext.getString(R.string.xiaoxingxianghuo).equals(carType)) {
            type = 5;
        } else if (mContext.getString(R.string.daxingxianghuo).equals(carType)) {
            type = 6;
        } else if (mContext.getString(R.string.changche).equals(carType)) {
            type = 7;
        } else if (mContext.getString(R.string.xiangshihuoche).equals(carType)) {
            type = 8;
        } else if (mContext.getString(R.string.gaolanche).equals(carType)) {
            type = 9;
        } else if (mContext.getString(R.string.pingbanche).equals(carType)) {
            type = 10;
        } else if (mContext.getString(R.string.jizhuangxiang).equals(carType)) {
            type = 11;
        } else if (mContext.getString(R.string.baowenche).equals(carType)) {
            type = 12;
        } else if (mContext.getString(R.string.lengcangche).equals(carType)) {
            type = 13;
        } else if (mContext.getString(R.string.huoxianshuiche).equals(carType)) {
            type = 14;
        } else if (mContext.getString(R.string.yiweike).equals(carType)) {
            type = 16;
        }

        return type;
    }

    /**
     * Needs a non-null code, since a switch on a null String throws NullPointerException; a code
     * with no case, such as "0" or "17", returns the empty string.
     */
    public static String getStrCityCar(Context mContext, String carCity) {
        String carTypeCity = "";
        // Codes are matched as exact strings, so " 2" or "02" fall through to the empty result
        // rather than the jinbei label.
        switch (carCity) {
            case "-1":
                carTypeCity = mContext.getString(R.string.deliver_send_type_no_limit);
                break;
            case "1":
                carTypeCity = mContext.getString(R.string.mianbaocar);
                break;
            case "2":
                carTypeCity = mContext.getString(R.string.jinbei);
                break;
            case "3":
                carTypeCity = mContext.getString(R.string.xiaoxingpingban);
                break;
            case "4":
                carTypeCity = mContext.getString(R.string.zhongxingpanban);
                break;
            case "5":
                carTypeCity = mContext.getString(R.string.xiaoxingxianghuo);
                break;
            case "6":
                carTypeCity = mContext.getString(R.string.daxingxianghuo);
                break;
            case "7":
                carTypeCity = mContext.getString(R.string.changche);
                break;
            case "8":
                carTypeCity = mContext.getString(R.string.xiangshihuoche);
                break;
            case "9":
                carTypeCity = mContext.getString(R.string.gaolanche);
                break;
            case "10":
                carTypeCity = mContext.getString(R.string.pingbanche);
                break;
            case "11":
                carTypeCity = mContext.getString(R.string.jizhuangxiang);
                break;
            case "12":
                carTypeCity = mContext.getString(R.string.baowenche);
                break;
            case "13":
                carTypeCity = mContext.getString(R.string.lengcangche);
                break;
            case "14":
                carTypeCity = mContext.getString(R.string.huoxianshuiche);
                break;
            case "15":
                carTypeCity = mContext.getString(R.string.others);
                break;
            case "16":
                carTypeCity = mContext.getString(R.string.yiweike);
                break;
        }
        // Example: "16" yields the yiweike label, and passing that label to getIntCarType gives 16
        // again.
        return carTypeCity;
    }
}
