package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milavo.nongsutong.Entity.FindGoodEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.SimpleBaseAdapter;

import java.util.List;

/**
 * List rows that show only each entity's goods-type text.
 */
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
        TextView item_find_car_name_tv = (TextView) convertView.findViewById(R.id.tv_name);
        // Reads the backing list directly, so position must be within data's bounds.
        FindGoodEntity entity = data.get(position);
        item_find_car_name_tv.setText(entity.getGoodsTypeString());
        return convertView;
    }
}
