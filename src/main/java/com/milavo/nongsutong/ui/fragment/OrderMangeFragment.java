/*
 * Hosts three order list pages under a tab strip and swaps them in a child container as tabs are
 * picked. setUpView builds the tabs once with this fragment as their click listener and selects
 * the first. onTabClick creates each page on its first visit, tagged by its class simple name, and
 * afterwards only hides and shows pages, sliding in the direction of travel. EventBus messages
 * move the selection: a user-center order event picks the matching tab and a red-point event
 * returns to the first.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment;
import com.milavo.nongsutong.event.RedPointEvent;
import com.milavo.nongsutong.event.UserCenterOrderEvent;
import com.milavo.nongsutong.util.LogUtil;
import com.talriro.library.widgets.ITabFragment;
import com.talriro.library.widgets.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的订货
 */
public class OrderMangeFragment extends BaseFragment implements TabLayout.OnTabClickListener {


    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Child fragment manager, set in setUpView; onTabClick needs it set before it runs.
     */
    FragmentManager fm;

    /**
     * Index of the tab last handled by onTabClick, used only to choose the slide direction; starts
     * at 0.
     */
    private int currentTab;
    /**
     * The page currently shown, or null before this instance has handled a tab; onTabClick hides
     * it when switching.
     */
    private ITabFragment fragment;

    public static OrderMangeFragment newInstance() {
        return new OrderMangeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
        enableRegisterEventBus();
    }

    @Override
    protected void setUpView(View rootView) {
        fm = getChildFragmentManager();
        // Skips setup when the strip already has tabs, so running setUpView again does not add a
        // second set.
        if (tab.getTabs().size() <= 0) {
            ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
            tabs.add(new TabLayout.Tab(R.drawable.selector_tab_layout
                    , R.string.order_wait_receive, OrderWaitReceiveFragment.class));
            tabs.add(new TabLayout.Tab(R.drawable.selector_tab_layout
                    , R.string.order_has_finish, OrderFinishedFragment.class));
            tabs.add(new TabLayout.Tab(R.drawable.selector_tab_layout
                    , R.string.order_all, OrderAllFragment.class));
            tab.setUpData(tabs, this);
            tab.setCurrentTab(0);
        }
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_deliver_goods;
    }

    @Override
    public void onTabClick(TabLayout.Tab tab, int position) {
        ITabFragment tmpFragment;
        try {
            FragmentTransaction ft = fm.beginTransaction();
            // Example: from tab 0 to tab 2, position is greater than currentTab, so the left-slide
            // pair is used; going back to 0, or tapping the same tab again, uses the right-slide
            // pair.
            if (position > currentTab)
                ft.setCustomAnimations(R.anim.tab_slide_left_in, R.anim.tab_slide_left_out);
            else
                ft.setCustomAnimations(R.anim.tab_slide_right_in, R.anim.tab_slide_right_out);
            currentTab = position;
            // Pages are tagged by class simple name, so a page the manager already holds,
            // including a restored one, is found here instead of a second copy being added.
            tmpFragment = (ITabFragment) fm.findFragmentByTag(tab.targetFragmentClz.getSimpleName());
            if (tmpFragment == null) {
                // newInstance needs a public no-argument constructor; any failure is only printed
                // below, so nothing is committed and fragment keeps its old value.
                tmpFragment = tab.targetFragmentClz.newInstance();
                if (fragment == null) {
                    // commitAllowingStateLoss lets the add go through even after state was saved,
                    // at the cost of the change being lost if the host is then restored.
                    ft.add(R.id.container, tmpFragment.getFragment(), tab.targetFragmentClz
                            .getSimpleName())
                            .commitAllowingStateLoss();
                } else {
                    ft
                            .hide(fragment.getFragment())
                            .add(R.id.container, tmpFragment.getFragment(), tab.targetFragmentClz
                                    .getSimpleName())
                            .commitAllowingStateLoss();
                }
            } else {
                // After a restore the field is still null while the restored tabs keep their shown
                // state, so all of them are hidden before this one is shown.
                if (fragment != null) ft.hide(fragment.getFragment());
                else for (Fragment page : fm.getFragments()) ft.hide(page);
                // Unlike the add paths, this plain commit throws if called after state is saved.
                ft.show(tmpFragment.getFragment()).commit();
            }
            fragment = tmpFragment;
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onUserCenterOrderEvent(UserCenterOrderEvent event) {
        LogUtil.e("----------onUserCenterOrderEvent-----------");
        // Maps the event type to a tab index in the order the tabs are built in setUpView; any
        // other type changes nothing.
        switch (event.getType()) {
            case UserCenterOrderEvent.WAIT_CONFIRM:
                tab.setCurrentTab(0);
                break;
            case UserCenterOrderEvent.HAS_FINISHED:
                tab.setCurrentTab(1);
                break;
            case UserCenterOrderEvent.ORDER_ALL:
                tab.setCurrentTab(2);
                break;
            default:
                break;
        }
    }
    @Subscribe
    public void onRedPointEvent(RedPointEvent event)
    {
        tab.setCurrentTab(0);
    }

    /**
     * Its constant names serve as string flags; OrderWaitReceiveFragment puts the name of its
     * matching constant into its payment parameters.
     */
    public enum WXPayType {
        OrderWaitReceiveFragment, OrderFinishedFragment, OrderAllFragment,
        OrderGoodsDetailsFragment;
    }

}
