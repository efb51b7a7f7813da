/*
 * Shows one text row per goods entry, labelled with the entry's goods-type string.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milavo.nongsutong.Entity.FindGoodEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.SimpleBaseAdapter;

import java.util.List;

public class FindGoodNewAdapter extends SimpleBaseAdapter<FindGoodEntity> {
    private Context mContext;

    public FindGoodNewAdapter(Context context, List<FindGoodEntity> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_find_good_new;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The label is found on the row view itself, not through the holder, so the lookup repeats
        // on every bind.
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        // Reads the backing list directly, so position must lie within its size.
        FindGoodEntity entity = data.get(position);
        tv_name.setText(entity.getGoodsTypeString());
        return convertView;
    }
}
