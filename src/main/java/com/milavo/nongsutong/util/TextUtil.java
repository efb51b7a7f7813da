/*
 * Builds a Spannable copy of a string with an absolute text-size span, a foreground-colour span,
 * or both, over given character ranges. Sizes are given in sp and converted to pixels through
 * DensityUtil before AbsoluteSizeSpan gets them. Colours are passed as resource ids and resolved
 * through the context's Resources. Each range runs from start inclusive to end exclusive and must
 * lie inside the text, or setSpan throws IndexOutOfBoundsException. SPAN_EXCLUSIVE_EXCLUSIVE keeps
 * text later inserted at either edge outside the span.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.code19.library.DensityUtil;

public class TextUtil {

    public static Spannable setTextSize(Context context, String text, int start, int end, int textSize) {
        Spannable spanableInfo = new SpannableString(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, textSize));
        spanableInfo.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * 设置颜色
     *
     * @param context
     * @param text
     * @param start
     * @param end
     * @param textcolor
     * @return
     */
    public static Spannable setTextColor(Context context, String text, int start, int end, int textcolor) {
        Spannable spanableInfo = new SpannableString(text);
        // textcolor is a colour resource id, not a packed ARGB value; getColor resolves it.
        ForegroundColorSpan graySpan = new ForegroundColorSpan(context.getResources().getColor(textcolor));
        spanableInfo.setSpan(graySpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * @param context
     * @param text
     * @param cstart
     * @param cend
     * @param textcolor
     * @param nstart
     * @param nend
     * @param numbersize
     * @return
     */
    public static Spannable setTextColorAndSize(Context context, String text, int cstart, int cend, int textcolor, int nstart, int nend, int numbersize) {
        Spannable spanableInfo = new SpannableString(text);
        AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, numbersize));
        // The size range and the colour range are set independently and may differ or overlap.
        spanableInfo.setSpan(absSpan, nstart, nend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(textcolor));
        spanableInfo.setSpan(span, cstart, cend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

}
