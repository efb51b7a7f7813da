/*
 * Parses numeric strings leniently and formats or rounds numbers. The parsers trim the input and
 * fall back to zero on empty or malformed text, logging the error, and getAllText builds on
 * getDouble so bad input formats as zero.
 */
package com.milavo.nongsutong.util;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @Description 数字解析
 *
 */
public class NumberFormatUtil {

    /**
     * " 12 " gives 12, while "1.5", null or text past the int range give 0.
     */
    public static int getInt(String source) {
        int target = 0;
        if(!TextUtils.isEmpty(source)){
            try {
                target = Integer.parseInt(source.trim());
            } catch (Exception e) {
                Log.e("mess", e.toString());
            }
        }
        return target;
    }

    public static float getFloat(String source) {
        float target = 0;
        if(!TextUtils.isEmpty(source)){
            try {
                target = Float.parseFloat(source.trim());
            } catch (Exception e) {
                Log.e("mess", e.toString());
            }
        }
        return target;
    }

    public static double getDouble(String source) {
        double target = 0;
        if(!TextUtils.isEmpty(source)){
            try {
                target = Double.parseDouble(source.trim());
            } catch (Exception e) {
                Log.e("mess", e.toString());
            }
            // Every non-empty input is logged with its parsed value, even after a failure.
            Log.e("mess", "params=" + source + ",double=" + target);
        }
        return target;
    }
    /**
     * 将数字转换为带","样式
     *
     * @param text
     *            要转换的数字
     * @param stylt
     *            样式
     * @return String
     */
    public static String getAllText(String text, String stylt) {
        double number = getDouble(text);
        DecimalFormat df = new DecimalFormat(stylt);
        return df.format(number);
    }

    /**
     * 提供（相对）精确的四舍五入运算。
     *
     * @param v
     *            需要四舍五入的数字
     * @param scale
     *            小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the printed decimal, so round(2.675, 2) gives 2.68;
        // new BigDecimal(2.675) would hold a value just below it and round to 2.67.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
