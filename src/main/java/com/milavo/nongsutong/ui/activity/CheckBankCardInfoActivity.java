/*
 * Shows the signed-in member's bank card in a list and opens an edit screen for it. Setup builds
 * the adapter and presenter, then asks the presenter for cards by the stored member id. The
 * success callback trims the list to its first entry before giving it to the adapter. A child
 * click opens the update screen for that item, and a non-cancelled return under the request code
 * reloads the list.
 */
package com.milavo.nongsutong.ui.activity;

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
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.BankCardInfoReposity;
import com.milavo.nongsutong.contract.BankCardInfoContract;
import com.milavo.nongsutong.presenter.BankCardInfoPresenter;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;

import java.util.List;

public class CheckBankCardInfoActivity extends BaseActivity implements BankCardInfoContract.View, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    BankCardInfoAdapter adapter;

    BankCardInfoPresenter presenter;

    /**
     * Used as the request code for startActivityForResult despite its name; onActivityResult
     * matches it against requestCode.
     */
    private static final int RESULT_CODE_UPDATE = 1;

    @Override
    protected void setUpView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_bank_info, R.string.check_bank_card_info, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The adapter must exist before getBankInfo runs, since the success callback writes
        // straight into it.
        adapter = new BankCardInfoAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        adapter.setOnRecyclerViewItemChildClickListener(this);
        presenter = new BankCardInfoPresenter(this, this, new BankCardInfoReposity());
        getBankInfo();
    }

    private void getBankInfo() {
        BankCardInfoParams params = new BankCardInfoParams();
        // The stored user info is dereferenced directly, so a signed-in user is assumed here.
        params.memberId = SpUtils.getInstance().getUserInfo().memberId;
        presenter.getBankCardInfo(params);
    }


    @Override
    public void onGetBankInfoSuccess(List<BankCardInfo> infos) {
        // Only the first card is shown: with three cards the first is kept, the list is cleared
        // and refilled with it, leaving one. The passed list is changed in place; empty or
        // one-item lists pass through untouched.
        if (infos.size()>1) {
            BankCardInfo info = infos.get(0);
            infos.clear();
            infos.add(info);
        }

        adapter.setNewData(infos);
    }

    /**
     * A failed fetch leaves the current list as it is.
     */
    @Override
    public void onGetBankInfoFailure() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // isFastClick filters repeated taps so one press does not open the update screen twice.
        if(!UIUtils.isFastClick()){
            Intent intent = new Intent(this, UpdateBankInfoActivity.class);
            // The tapped card travels under the "key_action" extra, which the update screen reads
            // back.
            intent.putExtra("key_action",adapter.getItem(position));
            startActivityForResult(intent,RESULT_CODE_UPDATE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED counts as a change, custom codes included, and
        // triggers a refetch.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case RESULT_CODE_UPDATE:
                    getBankInfo();
                    break;
                default:
                    break;
            }
        }
    }

}
