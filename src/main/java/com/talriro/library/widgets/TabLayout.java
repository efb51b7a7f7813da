package com.talriro.library.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs. Each tab shows its label with its icon above it; the current tab is
 * marked selected, and choosing a tab (by tap or by setCurrentTab) calls the OnTabClickListener.
 */
public class TabLayout extends LinearLayout implements View.OnClickListener {

    private final ArrayList<Tab> tabs = new ArrayList<Tab>();
    private final ArrayList<TextView> tabViews = new ArrayList<TextView>();
    private OnTabClickListener listener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Never null; empty until setUpData.
     */
    public List<Tab> getTabs() {
        return tabs;
    }

    /**
     * Replaces the tabs with one view per tab. No tab is selected until setCurrentTab.
     */
    public void setUpData(ArrayList<Tab> tabs, OnTabClickListener listener) {
        this.listener = listener;
        this.tabs.clear();
        this.tabViews.clear();
        removeAllViews();
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{Color.parseColor("#3bb650"), Color.parseColor("#666666")});
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(tab.labelRes);
            view.setTextColor(textColors);
            view.setCompoundDrawablesWithIntrinsicBounds(0, tab.iconRes, 0, 0);
            view.setTag(i);
            view.setOnClickListener(this);
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            this.tabs.add(tab);
            this.tabViews.add(view);
        }
    }

    /**
     * Selects the tab at index and reports it to the listener.
     */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabs.size()) return;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onTabClick(tabs.get(index), index);
        }
    }

    @Override
    public void onClick(View v) {
        setCurrentTab((Integer) v.getTag());
    }

    public static class Tab {
        public int iconRes;
        public int labelRes;
        public Class<? extends ITabFragment> targetFragmentClz;

        public Tab(int iconRes, int labelRes, Class<? extends ITabFragment> targetFragmentClz) {
            this.iconRes = iconRes;
            this.labelRes = labelRes;
            this.targetFragmentClz = targetFragmentClz;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(Tab tab, int index);
    }
}
