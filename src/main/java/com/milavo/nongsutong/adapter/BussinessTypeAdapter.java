package com.milavo.nongsutong.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter over a list of strings, one wheel item per string.
 */
public class BussinessTypeAdapter extends AbstractWheelTextAdapter {

    private List<String> list = new ArrayList<>();

    public BussinessTypeAdapter(Context context, int itemResource, int itemTextResource) {
        super(context, itemResource, itemTextResource);
    }

    public void setList(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
        notifyDataChangedEvent();
    }

    /**
     * Public because the time dialog reads the selected text; null outside the list.
     */
    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }
}
