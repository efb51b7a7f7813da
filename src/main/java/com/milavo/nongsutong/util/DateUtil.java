/*
 * Parses and reformats date strings between fixed patterns and builds lists of month-day labels.
 * The string helpers parse with one SimpleDateFormat and print with another; the month-day helpers
 * share static formatter instances, while the rest build new ones per call. On a parse failure
 * each helper has its own fallback: the input unchanged, an empty string, a fixed text or null.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String MM_DD = "MM-dd";
    public static final String HH_mm_ss = "HH:mm:ss";
    public static final String yyyy_MM_DD_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String yyyy_MM_DD_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String special_style = "yyyy-MM-dd HH时:mm分:ss";

    public static final SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat syMdFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat sMdFormat = new SimpleDateFormat("MM/dd");
    public static final SimpleDateFormat sMdFormat2 = new SimpleDateFormat("MM-dd");

    /**
     * Reads yyyy-MM-dd and gives MM/dd; empty or null input and unparsable text come back as
     * given, the latter after a stack trace.
     */
    public static String getMonthDate(String dateStr) {
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                Date date = syMdFormat.parse(dateStr);
                dateStr = sMdFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Same as getMonthDate but prints MM-dd, so a yyyy-MM-dd value loses its year and keeps a
     * dash.
     */
    public static String getMonthDate2(String dateStr) {
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                Date date = syMdFormat.parse(dateStr);
                dateStr = sMdFormat2.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String formatString(String params, String style) {
        // Empty input gives "" before any parsing. Otherwise the input must be yyyy-MM-dd
        // HH:mm:ss; other input is returned unchanged.
        if (TextUtils.isEmpty(params)) {
            return "";
        }
        SimpleDateFormat spFormat = new SimpleDateFormat(style);
        SimpleDateFormat filterFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = filterFormat.parse(params);
        } catch (ParseException e) {
            e.printStackTrace();
            return params;
        }

        return spFormat.format(date);
    }

    /**
     * Parses params with defaultStyle and prints it with style; any exception, including one from
     * null params or a bad pattern, yields the fixed fallback text instead of the input.
     */
    public static String formatString(String params, String style, String defaultStyle) {
        SimpleDateFormat spFormat = new SimpleDateFormat(style);
        SimpleDateFormat filterFormat = new SimpleDateFormat(defaultStyle);
        Date date;
        String dateStr = "";

        try {
            date = filterFormat.parse(params);
            dateStr = spFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "不限";
        }
        return dateStr;
    }

    /**
     * Returns nextDays MM-dd labels starting with the given date itself; zero or a negative count
     * gives an empty list. With nextDays 3 the list holds the start day and the two days after it,
     * carrying into the next year when the day number runs past the year's end.
     */
    public static List<String> getDatePeriod(Context context, Date date, int nextDays) {
        DateFormat sdf = new SimpleDateFormat("MM-dd");

        List<String> listDate = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 输入日期是这一年的第几天
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        for (int i = 0; i < nextDays; i++) {

            // Back to the start date's year first, as a day past its end moves the calendar on a year.
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_YEAR, dayOfYear + i);
            listDate.add(sdf.format(calendar.getTime()));
        }
        return listDate;
    }

    /**
     * Returns null when origin does not match style, so callers must check the result before use.
     */
    public static Date formatToDate(String origin, String style) {
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        Date date = null;
        try {
            date = sdf.parse(origin);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatToSring(Date origin, String style) {
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        return sdf.format(origin);
    }
}
