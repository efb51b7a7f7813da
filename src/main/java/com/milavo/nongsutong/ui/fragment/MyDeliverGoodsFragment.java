/*
 * Hosts three delivery-list pages behind a tab bar, swapping them in the child fragment manager.
 * Each page is created on its first click and tagged with its class's simple name; later clicks
 * find it by that tag, hide the current page and show it. The slide direction follows whether the
 * clicked index is above or below the previous one, and an event bus event switches to the second
 * tab.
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
import com.milavo.nongsutong.event.UmengWaitConfirmEvent;
import com.milavo.nongsutong.util.LogUtil;
import com.talriro.library.widgets.ITabFragment;
import com.talriro.library.widgets.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyDeliverGoodsFragment extends BaseFragment implements TabLayout.OnTabClickListener {
  @BindView(R.id.tab) TabLayout tab;
  /**
   * Index of the last clicked tab, compared with the next click to pick the slide direction.
   */
  private int currentTab;

  @Override protected int setContentView() {
    return R.layout.fragment_my_deliver_goods;
  }

  @Override protected void setUpView(View view) {
    fm = getChildFragmentManager();
    // Tabs are added only when the bar has none, so running setup again on the same bar does not
    // duplicate them.
    if (tab.getTabs().size() <= 0) {
      ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
      tabs.add(new TabLayout.Tab(R.drawable.selector_tab_layout, R.string.my_deliver_has_deliver,
          PublishedGoodsFragment.class));
      tabs.add(new TabLayout.Tab(R.drawable.selector_tab_layout, R.string.my_deliver_wait_confirm,
          WaitingConfirmFragment.class));
      tabs.add(new TabLayout.Tab(R.drawable.selector_tab_layout, R.string.my_deliver_all,
          PublishedGoodsAllFragment.class));
      tab.setUpData(tabs, this);
      tab.setCurrentTab(0);
    }
  }

  @Override protected void setUpData() {

  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    enableLazyLoad();
    enableRegisterEventBus();
  }

  public static MyDeliverGoodsFragment newInstance() {
    return new MyDeliverGoodsFragment();
  }

  /**
   * Page currently shown; null until the first click, including after the fragment is re-created.
   */
  private ITabFragment fragment;
  FragmentManager fm;

  @Override public void onTabClick(TabLayout.Tab tab, int index) {
    try {
      FragmentTransaction ft = fm.beginTransaction();
      // Example: from tab 0 to tab 2 slides left; from 2 back to 1 slides right, as does clicking
      // the current tab again.
      if (index > currentTab) {
        ft.setCustomAnimations(R.anim.tab_slide_left_in, R.anim.tab_slide_left_out);
      } else {
        ft.setCustomAnimations(R.anim.tab_slide_right_in, R.anim.tab_slide_right_out);
      }
      currentTab = index;
      ITabFragment tmpFragment = (ITabFragment) fm.findFragmentByTag(tab.targetFragmentClz.getSimpleName());
      if (tmpFragment == null) {
        // Created by reflection, so each page class needs a public no-argument constructor;
        // reflection failures are only printed.
        tmpFragment = (ITabFragment) tab.targetFragmentClz.newInstance();
        if (fragment == null) {
          ft.add(R.id.container, tmpFragment.getFragment(), tab.targetFragmentClz.getSimpleName()).commitAllowingStateLoss();
        } else {
          ft.hide(fragment.getFragment()).add(R.id.container, tmpFragment.getFragment(), tab.targetFragmentClz
              .getSimpleName()).commitAllowingStateLoss();
        }
      } else {
        // After a restore the field is still null while the restored pages keep their shown
        // state, so all of them are hidden before this one is shown.
        if (fragment != null) ft.hide(fragment.getFragment());
        else for (Fragment page : fm.getFragments()) ft.hide(page);
        ft.show(tmpFragment.getFragment()).commit();
      }
      fragment = tmpFragment;
    } catch (Fragment.InstantiationException e) {
      e.printStackTrace();
    } catch (java.lang.InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  /**
   * Index 1 is the wait-confirm page, the second tab added in setUpView.
   */
  @Subscribe public void onUmengWaitConfirmEvent(UmengWaitConfirmEvent event) {
    LogUtil.e("onUmengWaitConfirmEvent");
    tab.setCurrentTab(1);
  }

}
