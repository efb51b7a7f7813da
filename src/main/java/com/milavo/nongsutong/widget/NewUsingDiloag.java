package com.milavo.nongsutong.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * A loading dialog: the message next to the given animation drawable, spinning indefinitely.
 */
public class NewUsingDiloag extends ProgressDialog {

    public NewUsingDiloag(Context context, String message, int animRes) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setIndeterminateDrawable(ContextCompat.getDrawable(context, animRes));
    }
}
