/*
 * Loads the bank card list through the repository and drives the view's loading, content and error
 * states. The presenter passes itself as the repository's callback: a request shows the loading
 * view, and both outcomes hide it. Success shows the content and hands over the list. Failure
 * switches the view to its error state.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankCardInfoParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.BankCardInfoReposity;
import com.milavo.nongsutong.contract.BankCardInfoContract;

import java.util.List;

public class BankCardInfoPresenter extends BasePresenterImpl<BankCardInfoContract.View,BankCardInfoReposity> implements BankCardInfoContract.Presenter ,BankCardInfoContract.GetBankInfoCallback{

    public BankCardInfoPresenter(Context context, BankCardInfoContract.View v, BankCardInfoReposity r) {
        super(context, v, r);
    }

    @Override
    public void getBankCardInfo(BankCardInfoParams params) {
        mView.showLoading(context.getString(R.string.loading));
        // Passes this as the callback, so the result arrives in onGetBankInfoSuccess or
        // onGetBankInfoFailure.
        mRepository.getBankInfo(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onGetBankInfoSuccess(List<BankCardInfo> info) {
        mView.hideLoading();
        // The content view is shown before the list is handed over, so the view's success handler
        // runs with its content already visible.
        mView.showContentView();
        mView.onGetBankInfoSuccess(info);
    }

    @Override
    public void onGetBankInfoFailure(String msg) {
        mView.hideLoading();
        // The repository's msg is not passed on: the view gets an empty error text and a failure
        // call with no arguments.
        mView.showError("");
        mView.onGetBankInfoFailure();
    }

}
