/*
 * Binds address results to list rows. Each row shows the address on its upper line and, when both
 * are known, the city and district on its lower line.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milavo.nongsutong.Entity.BaiduAddress;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.SimpleBaseAdapter;

import java.util.List;

public class BaiduChooseAdapter extends SimpleBaseAdapter<BaiduAddress> {
    public BaiduChooseAdapter(Context context, List<BaiduAddress> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_baidu_address;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        BaiduAddress baiduAddress = getItem(position);
        TextView tv_up = (TextView) holder.getView(R.id.tv_address_up);
        TextView tv_down = (TextView) holder.getView(R.id.tv_address_down);
        tv_up.setText(baiduAddress.getAddress());
        // Both parts must be non-null. Otherwise the lower line is hidden, so a reused row cannot
        // keep the text of an earlier address.
        if (baiduAddress.getCity() != null && baiduAddress.district != null) {
            tv_down.setVisibility(View.VISIBLE);
            // City and district are joined with no separator, so "CityA" and "DistB" show as
            // "CityADistB".
            tv_down.setText(baiduAddress.getCity() + baiduAddress.getDistrict());
        } else {
            tv_down.setVisibility(View.GONE);
        }
        return convertView;
    }

}
