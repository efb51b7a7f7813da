/*
 * Supplies the home pager's four pages. Each page's fragment is created the first time its
 * position is requested, and the cached instance is returned after that.
 */
package com.milavo.nongsutong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.milavo.nongsutong.ui.fragment.MainFragment;
import com.milavo.nongsutong.ui.fragment.MyDeliverGoodsFragment;
import com.milavo.nongsutong.ui.fragment.OrderMangeFragment;
import com.milavo.nongsutong.ui.fragment.UserCenterFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class HomeMainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Caches the fragment for each position so repeated requests return the same instance.
     */
    private Map<Integer, Fragment> tabFragments = new LinkedHashMap<>();

    public HomeMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = tabFragments.get(position);
        // Only an uncached position reaches the switch. A position outside 0 to 3 yields null, and
        // that null is cached, so the position keeps returning null.
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = MainFragment.newInstance();
                    break;
                case 1:
                    fragment = MyDeliverGoodsFragment.newInstance();
                    break;
                case 2:
                    fragment = OrderMangeFragment.newInstance();
                    break;
                case 3:
                    fragment = UserCenterFragment.newInstance();
                    break;
                default:
                    break;

            }
            tabFragments.put(position, fragment);
            return fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed page count; it must match the four cases in getItem.
        return 4;
    }
}
