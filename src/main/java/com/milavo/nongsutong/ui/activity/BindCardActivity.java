/*
 * Decides which bank-card screen to show. setUpData builds BankCardInfoPresenter and asks it for
 * the cards of the stored user's memberId. onGetBankInfoSuccess then hides the toolbar and puts
 * either a bind-card fragment or a card-list fragment into R.id.container. The retry action reruns
 * the same query.
 */
package com.milavo.nongsutong.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankCardInfoParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentActivity;
import com.milavo.nongsutong.biz.repository.BankCardInfoReposity;
import com.milavo.nongsutong.contract.BankCardInfoContract;
import com.milavo.nongsutong.presenter.BankCardInfoPresenter;
import com.milavo.nongsutong.ui.fragment.BindBankCardFragment;
import com.milavo.nongsutong.ui.fragment.CheckBankCardFragment;
import com.milavo.nongsutong.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class BindCardActivity extends BaseFragmentActivity implements BankCardInfoContract.View {

    BankCardInfoPresenter presenter;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_bind_card, R.string.bind_bank_card,MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        presenter = new BankCardInfoPresenter(this,this,new BankCardInfoReposity());
        getBankInfo();
    }

    /**
     * Reads memberId from SpUtils' stored user info on each call, so a retry uses whichever user
     * is stored at that moment.
     */
    private void getBankInfo() {
        BankCardInfoParams params = new BankCardInfoParams();
        params.memberId = SpUtils.getInstance().getUserInfo().memberId;
        presenter.getBankCardInfo(params);
    }

    @Override
    public void onGetBankInfoSuccess(List<BankCardInfo> result) {
        // The toolbar is hidden in both branches, before either fragment is placed.
        getLl_toolbar().setVisibility(View.GONE);
        // A null result and an empty list both count as no card bound.
        if (result == null || result.size() <= 0) {    //用户未绑定银行卡
            fm.beginTransaction().replace(R.id.container, BindBankCardFragment.newInstance(), BindBankCardFragment.class.getSimpleName()).commitAllowingStateLoss();
        } else {
            // The cast needs the presenter to deliver an ArrayList; any other List implementation
            // throws ClassCastException here. replace removes any fragment already in the
            // container, so a retry doesn't stack screens. commitAllowingStateLoss lets the commit
            // go through even after state has been saved.
            fm.beginTransaction().replace(R.id.container, CheckBankCardFragment.newInstance((ArrayList<BankCardInfo>) result), CheckBankCardFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetBankInfoFailure() {

    }

    /**
     * Reruns getBankInfo with the same presenter, and the results arrive through the same
     * callbacks.
     */
    @Override
    protected void onRetryClick() {
        getBankInfo();
    }
}
