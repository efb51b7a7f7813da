/*
 * Lists the member's bank card and lets the user open an edit screen for it. The first list comes
 * from the fragment arguments. Tapping a child view of an item starts the update screen for a
 * result, and any result other than cancelled refetches the cards through the presenter. Whenever
 * the first card's auditStatus is not "1", on first load or after a refetch, a warning dialog is
 * shown, built once and reused.
 */
package com.milavo.nongsutong.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankCardInfoParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.BankCardInfoAdapter;
import com.milavo.nongsutong.base.BaseFragmentWithTitle;
import com.milavo.nongsutong.biz.repository.BankCardInfoReposity;
import com.milavo.nongsutong.contract.BankCardInfoContract;
import com.milavo.nongsutong.presenter.BankCardInfoPresenter;
import com.milavo.nongsutong.ui.activity.UpdateBankInfoActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckBankCardFragment extends BaseFragmentWithTitle implements BankCardInfoContract.View,
    BaseQuickAdapter.OnRecyclerViewItemChildClickListener,
    BaseQuickAdapter.OnRecyclerViewItemClickListener {
  @BindView(R.id.recyclerview) RecyclerView recyclerview;
  BankCardInfoAdapter adapter;
  BankCardInfoPresenter presenter;
  BaseWarningDialog warningDialog;
  /**
   * Request code for the update screen, matched again in onActivityResult.
   */
  private final static int RESULT_CODE_UPDATE = 1;

  public static CheckBankCardFragment newInstance(ArrayList<BankCardInfo> list) {
    Bundle args = new Bundle();
    // The list travels as parcelables under "key_action", the key setUpData reads back.
    args.putParcelableArrayList("key_action",list);
    CheckBankCardFragment fragment = new CheckBankCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void setUpView(View view) {
    setUpToolbar(R.string.check_bank_card_info, 0, MODE_BACK);
    recyclerview.setLayoutManager(new LinearLayoutManager(context));
  }

  @Override protected void setUpData() {
    adapter = new BankCardInfoAdapter();
    recyclerview.setAdapter(adapter);
    adapter.setOnRecyclerViewItemClickListener(this);
    adapter.setOnRecyclerViewItemChildClickListener(this);
    presenter = new BankCardInfoPresenter(context, this, new BankCardInfoReposity());
    ArrayList<BankCardInfo> list = getArguments().getParcelableArrayList("key_action");
    adapter.setNewData(list);
    // Only the first card decides: auditStatus "1" shows nothing, while any other value, null
    // included, shows the warning. Statuses ["0","1"] show it and ["1","0"] do not.
    if (list != null && list.size() > 0 && !"1".equals(list.get(0).auditStatus)) {
      initDialog();
    }
  }

  private void getBankInfo() {
    BankCardInfoParams params = new BankCardInfoParams();
    // Reads the member id from the stored user info, so a user record must be present.
    params.memberId = SpUtils.getInstance().getUserInfo().memberId;
    presenter.getBankCardInfo(params);
  }

  @Override protected int setContentView() {
    return R.layout.activity_bank_info;
  }

  @Override public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    // Only when UIUtils.isFastClick returns false does the tap open the update screen, passing the
    // tapped card under "key_action".
    if (!UIUtils.isFastClick()) {
      Intent intent = new Intent(context, UpdateBankInfoActivity.class);
      intent.putExtra("key_action", adapter.getItem(position));
      startActivityForResult(intent, RESULT_CODE_UPDATE);
    }
  }

  @Override public void onItemClick(View view, int position) {

  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result except RESULT_CANCELED, a custom code included, triggers a refetch for the update
    // request code, and other request codes are ignored.
    if (resultCode != Activity.RESULT_CANCELED) {
      switch (requestCode) {
        case RESULT_CODE_UPDATE:
          getBankInfo();
          break;
      }
    }
  }

  @Override public void onGetBankInfoSuccess(List<BankCardInfo> bankCardInfos) {
    // More than one card is trimmed to the first, and the received list is changed in place. As
    // on the first load, the first card's status decides whether the warning appears.
    if (bankCardInfos.size() > 1) {
      BankCardInfo bankCardInfo = bankCardInfos.get(0);
      bankCardInfos.clear();
      bankCardInfos.add(bankCardInfo);
    }
    if (bankCardInfos.size() > 0 && !"1".equals(bankCardInfos.get(0).auditStatus)){
      initDialog();
    }
    adapter.setNewData(bankCardInfos);
  }

  private void initDialog(){
    // Built once and reused, and its positive button only dismisses it.
    if (warningDialog == null) {
      warningDialog = DialogUtil.getDialog(true, getString(R.string.i_know), getString(R.string.bank_card_failure_tips), 0);
      warningDialog.setDialogCallback(new BaseWarningDialog.DialogCallback() {
        @Override public void positiveCallBack() {
          warningDialog.dismiss();
        }

        @Override public void negativeCallBack() {

        }
      });
    }
    // isAdded stops a second show while the warning is still on screen, for example when a refetch
    // returns while it is open.
    if (!warningDialog.isAdded()) {
      warningDialog.show(getChildFragmentManager(), warningDialog.getClass().getSimpleName());
    }
  }

  /**
   * A failed refetch leaves the current list and any open dialog as they are.
   */
  @Override public void onGetBankInfoFailure() {

  }
}
