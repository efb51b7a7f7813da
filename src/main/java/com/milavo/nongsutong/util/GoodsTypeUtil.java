/*
 * Converts goods categories between the localized label and a numeric code from 101 to 110, one
 * way by comparing the label with each string resource in order and the other by switching on the
 * code as a string. Codes from getIntGoodsType, turned to text, map back to the same label in
 * getStrGoodsType.
 */
package com.milavo.nongsutong.util;

import android.content.Context;

import com.milavo.nongsutong.R;

public class GoodsTypeUtil {
    public static int getIntGoodsType(Context mContext, String goodsType) {

        // 0 marks no match: a null label or one equal to none of the resources returns 0, a value
        // with no case in getStrGoodsType.
        int code = 0;

        // For example the shucaishuiguo label gives 101.
        if (mContext.getString(R.string.shucaishuiguo).equals(goodsType)) {
            code = 101;
        } else if (mContext.getString(R.string.gantiaoliangyou).equals(goodsType)) {
            code = 102;
        } else if (mContext.getString(R.string.huoxianshuichan).equals(goodsType)) {
            code = 103;
        } else if (mContext.getString(R.string.shipinyinliao).equals(goodsType)) {
            code = 104;
        } else if (mContext.getString(R.string.lengdongshangpin).equals(goodsType)) {
            code = 105;
        } else if (mContext.getString(R.string.huafeizhongzi).equals(goodsType)) {
            code = 106;
        } else if (mContext.getString(R.string.nongzinongju).equals(goodsType)) {
            code = 107;
        } else if (mContext.getString(R.string.riyongpin).equals(goodsType)) {
            code = 108;
        } else if (mContext.getString(R.string.jiancaishebei).equals(goodsType)) {
            code = 109;
        } else if (mContext.getString(R.string.qitashangpin).equals(goodsType)) {
            code = 110;
        }

        return code;
    }

    /**
     * Needs a non-null goodsType, since a switch on a null String throws NullPointerException; an
     * unknown code such as "0" returns the empty string. For example "103" yields the
     * huoxianshuichan label.
     */
    public static String getStrGoodsType(Context mContext, String goodsType) {
        String type = "";
        switch (goodsType) {
            case "101":
                type = mContext.getString(R.string.shucaishuiguo);
                break;
            case "102":
                type = mContext.getString(R.string.gantiaoliangyou);
                break;
            case "103":
                type = mContext.getString(R.string.huoxianshuichan);
                break;
            case "104":
                type = mContext.getString(R.string.shipinyinliao);
                break;
            case "105":
                type = mContext.getString(R.string.lengdongshangpin);
                break;
            case "106":
                type = mContext.getString(R.string.huafeizhongzi);
                break;
            case "107":
                type = mContext.getString(R.string.nongzinongju);
                break;
            case "108":
                type = mContext.getString(R.string.riyongpin);
                break;
            case "109":
                type = mContext.getString(R.string.jiancaishebei);
                break;
            case "110":
                type = mContext.getString(R.string.qitashangpin);
                break;

        }

        return type;
    }
}
