/*
 * Binds city entries to checkbox rows. Each row is labelled with the entry's area and checked from
 * its stored flag.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.SimpleBaseAdapter;

import java.util.List;

public class LocationAdapter extends SimpleBaseAdapter<CityEntity> {

    public LocationAdapter(Context context) {
        super(context, null);
    }

    public LocationAdapter(Context context, List<CityEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_province;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_name);
        checkBox.setText(getItem(position).area);
        // The check state is set from the entity on every bind, so a reused row never keeps
        // another entry's state. A toggle must be written back to isChecked to survive rebinding.
        checkBox.setChecked(getItem(position).isChecked);
        return convertView;

    }
}
