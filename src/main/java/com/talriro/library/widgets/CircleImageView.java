package com.talriro.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view: the circleimageview library's view under this package's name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
