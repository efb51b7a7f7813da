/*
 * Holds a key TextView and a value TextView, which Butter Knife fills from the @BindView ids and
 * which are exposed through getters.
 */
package com.milavo.nongsutong.widget;

import android.widget.TextView;

import butterknife.BindView;

import com.milavo.nongsutong.R;

public class KeyValueLayout {
    public TextView getTv_key() {
        return tv_key;
    }

    public TextView getTv_value() {
        return tv_value;
    }

    /**
     * Both fields stay null until the binding class assigns them, and unbind sets them back to
     * null.
     */
    @BindView(R.id.key)
    TextView tv_key;
    @BindView(R.id.value)
    TextView tv_value;
}
