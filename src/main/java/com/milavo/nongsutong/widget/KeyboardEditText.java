/*
 * Makes an ID-number input that filters at two layers: the key listener blocks any character
 * outside the allowed set, then the filter chain upper-cases and caps the length.
 */
package com.milavo.nongsutong.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The ID-number field: accepts digits and X only (a typed x becomes X), at most 18 characters.
 */
public class KeyboardEditText extends EditText {

    public KeyboardEditText(Context context) {
        this(context, null);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        // Falls back to the platform's default EditText style, so a field inflated from XML keeps
        // the normal text-field look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lowercase x must pass here, because the AllCaps filter applied afterwards is what turns
        // it into X.
        setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        // setFilters replaces the whole filter array, so any filters set before this, such as a
        // maxLength from XML attributes, are dropped. AllCaps runs before the length cap.
        setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(18)});
    }
}
