/*
 * Runs the home screen: an ad banner that falls back to a placeholder image, a scrolling notice,
 * and a deliver button. setUpData builds the presenter and starts a location lookup; each location
 * result is stored through SpUtils and triggers getData, which asks the presenter for banner data
 * by city, and the presenter answers through showBanner. getData and onRetryClick rely on
 * mainPresenter, so they only work after setUpData. The shown data and page position are kept when
 * the view is destroyed and replayed in onStart.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.milavo.nongsutong.Entity.Adventrue;
import com.milavo.nongsutong.Entity.BaiduAddress;
import com.milavo.nongsutong.Entity.params.AdventrueParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.NetworkImageHolderView;
import com.milavo.nongsutong.base.BaseFragment;
import com.milavo.nongsutong.biz.repository.MainRepository;
import com.milavo.nongsutong.contract.MainContract;
import com.milavo.nongsutong.presenter.MainPresenter;
import com.milavo.nongsutong.ui.activity.DeliverGoodsActivity;
import com.milavo.nongsutong.ui.activity.PersonalInformationActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginAction;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.map.BaiduLocationUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.talriro.library.widgets.MarqueeTextView;

import java.util.concurrent.TimeUnit;

public class MainFragment extends BaseFragment implements OnItemClickListener, MainContract.View, BaiduLocationUtil
    .OnReceiveLocationListener, BaseWarningDialog.DialogCallback {
  @BindView(R.id.banner) ConvenientBanner banner;
  @BindView(R.id.tv_tips) MarqueeTextView tv_tips;
  @BindView(R.id.tv_deliver) TextView tv_deliver;
  @BindView(R.id.iv_default_banner) ImageView iv_default_banner;
  /**
   * Last banner data shown; onDestroyView writes the current page into its currentIndex before
   * saving it.
   */
  Adventrue mAdventrue;

  private final int TIME = 1500;
  private MainPresenter mainPresenter;
  /**
   * Held in a field rather than the fragment arguments, so it only survives while this instance
   * does; null until the first onDestroyView with a view.
   */
  private Bundle savedState;

  @Override protected int setContentView() {
    return R.layout.fragment_main;
  }

  @Override protected void setUpView(View view) {
    banner.setVisibility(View.GONE);
    iv_default_banner.setVisibility(View.VISIBLE);
    banner.setOnItemClickListener(this);
    tv_tips.init(activity.getWindowManager());
    // throttleFirst passes the first click and drops the rest within two seconds, so a double tap
    // cannot open the dialog or the deliver screen twice.
    RxView.clicks(tv_deliver).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
      @Override public void call2(Object o) {
        // The dialog appears only when both the user name and the real name are empty; either one
        // set is enough to go on to delivery.
        if (TextUtils.isEmpty(SpUtils.getInstance().getUserInfo().userName) && TextUtils.isEmpty(SpUtils
            .getInstance().getUserInfo().realName)) {
          if (warningDialog == null) {
            warningDialog = DialogUtil.getDialog(false, R.string.please_complete_user_name, R.array.button_array);
            warningDialog.setDialogCallback(MainFragment.this);
          }
          // Showing a dialog fragment that is already added would make the fragment manager throw,
          // so a repeat tap while it is open does nothing.
          if (!warningDialog.isAdded())
            warningDialog.show(getChildFragmentManager(), "dialog");
        } else {
          jumpToDeliverGoods();
        }
      }
    });
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    enableLazyLoad();
  }

  public static MainFragment newInstance() {
    return new MainFragment();
  }

  @Override protected void setUpData() {
    mainPresenter = new MainPresenter(context, this, new MainRepository());
    BaiduLocationUtil locationUtil = new BaiduLocationUtil(context);
    locationUtil.initLocation();
    locationUtil.setListener(this);
    LogUtil.e("-----------------------------------");
  }

  /**
   * The city comes from the location saved by onReceiveLocation, so a retry reuses the last known
   * place.
   */
  private void getData() {
    AdventrueParams param = new AdventrueParams();
    param.cityName = SpUtils.getInstance().getCurrentLocation().getCity();
    mainPresenter.getImageResource(param);
  }

  @Override protected void onRetryClick() {
    getData();
  }

  @Override public void onPause() {
    super.onPause();
    //stop auto play
    banner.stopTurning();
  }

  @Override public void onStart() {
    super.onStart();
    // Runs before the layout pass so a rebuilt view gets its saved banner back.
    restoreStateArguments();
    ViewTreeObserver vto = iv_default_banner.getViewTreeObserver();
    LogUtil.e("on....start....." + (iv_default_banner.getVisibility() == View.GONE));
    // Width is only known after layout, so both views are sized by a listener that removes itself
    // on its first call, once per onStart.
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        //banner height is 2/5 of its width
        iv_default_banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width = iv_default_banner.getWidth();
        ViewGroup.LayoutParams params = iv_default_banner.getLayoutParams();
        // Multiplying before dividing keeps integer precision: width 1080 gives 432, width 1081
        // gives 2162 / 5 = 432.
        params.height = width * 2 / 5;
        iv_default_banner.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = banner.getLayoutParams();
        params2.height = width * 2 / 5;
        banner.setLayoutParams(params2);
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    //开始自动翻页
    banner.startTurning(TIME);
  }

  @Override public void onItemClick(int position) {
    mainPresenter.onBannerItemClick(position);
  }

  @Override public void showBanner(Adventrue adventrue) {
    mAdventrue = adventrue;
    handleBanner(adventrue);
    LogUtil.e(".....Loop...." + (iv_default_banner.getVisibility() == View.GONE));
    tv_tips.setText(adventrue.notice);
    tv_tips.init(activity.getWindowManager());
    tv_tips.startScroll();
  }

  /**
   * Two or more pages loop with indicator dots and jump to currentIndex; one page shows without
   * looping; none shows the placeholder instead.
   */
  private void handleBanner(Adventrue adventrue) {
    if (isHasBanner(adventrue)) {
      banner.setVisibility(View.VISIBLE);
      iv_default_banner.setVisibility(View.GONE);
      banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
        @Override public NetworkImageHolderView createHolder() {
          return new NetworkImageHolderView();
        }
      }, adventrue.adBannerDtos);
    } else {
      banner.setVisibility(View.GONE);
      iv_default_banner.setVisibility(View.VISIBLE);
    }
    if (adventrue.adBannerDtos != null && adventrue.adBannerDtos.size() > 1) {
      banner.setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_green}).setCanLoop(true);
      banner.setcurrentitem(adventrue.currentIndex);
    } else {
      banner.setCanLoop(false);
    }
  }

  private boolean isHasBanner(Adventrue adventrue) {
    return adventrue != null && adventrue.adBannerDtos != null && adventrue.adBannerDtos.size() > 0;
  }

  @Override public void jumpToDeliverGoods() {
    startActivity(new Intent(context, DeliverGoodsActivity.class));
  }

  /**
   * Each missing part becomes an empty string, and street and number are joined with no separator,
   * so "Main Rd" and "12" give "Main Rd12". Every result starts a new banner request.
   */
  @Override public void onReceiveLocation(BDLocation location) {
    BaiduAddress baiduAddress = new BaiduAddress();
    baiduAddress.province = TextUtils.isEmpty(location.getProvince()) ? "" : location.getProvince();
    baiduAddress.city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
    baiduAddress.district = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
    baiduAddress.address = (TextUtils.isEmpty(location.getStreet()) ? "" : location.getStreet()) + (TextUtils
        .isEmpty(location.getStreetNumber()) ? "" : location.getStreetNumber());
    baiduAddress.pt = new LatLng(location.getLatitude(), location.getLongitude());
    SpUtils.getInstance().setCurrentLocation(baiduAddress);
    getData();
  }

  BaseWarningDialog warningDialog;

  /**
   * warningDialog is non-null here, since this fragment only becomes its callback right after
   * creating it.
   */
  @Override public void positiveCallBack() {
    warningDialog.dismiss();
    startActivity(new Intent(context, PersonalInformationActivity.class));
  }

  @Override public void negativeCallBack() {
    warningDialog.dismiss();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Both checks guard a view that was never bound or data that never arrived; the banner's page
    // is copied in so a restore returns to it.
    if (mAdventrue != null && banner != null) {
      mAdventrue.currentIndex = banner.getCurrentItem();
      saveStateToArguments(mAdventrue);
    }
  }

  /**
   * Saves only while a view still exists; the bundle is created once and the same key is
   * overwritten on each save.
   */
  private void saveStateToArguments(Parcelable action) {
    if (getView() != null) {
      if (null == savedState) {
        savedState = new Bundle();
      }
      savedState.putParcelable("key_action", action);
    }
  }

  /**
   * Nothing to do before the first save; afterwards the banner is rebuilt from the saved data on
   * every onStart.
   */
  private void restoreStateArguments() {
    if (savedState == null)
      return;
    mAdventrue = savedState.getParcelable("key_action");
    handleBanner(mAdventrue);
  }
}
