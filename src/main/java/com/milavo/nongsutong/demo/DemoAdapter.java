/*
 * Binds Demo items to rows inflated from the item_find_good_new layout, handing the base adapter
 * an empty ArrayList at construction. The context passed in is stored on the adapter.
 */
package com.milavo.nongsutong.demo;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.R;

import java.util.ArrayList;

public class DemoAdapter extends BaseQuickAdapter<Demo> {
    private Context context;

    public DemoAdapter(Context context) {
        super(R.layout.item_find_good_new, new ArrayList<Demo>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Demo item) {

    }
}
