/*
 * Looks up bank type details for the entered card input through the repository and passes the
 * outcome straight to the view. Unlike the other presenters here, it changes no loading, content
 * or error state, and it forwards the failure message unchanged.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.BankCardInfo;
import com.milavo.nongsutong.Entity.params.BankInputParams;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.BankTypeReposity;
import com.milavo.nongsutong.contract.BankTypeContract;

public class BankTypePresenter extends BasePresenterImpl<BankTypeContract.View,BankTypeReposity> implements BankTypeContract.Presenter ,BankTypeContract.GetBankTypeCallback{

    public BankTypePresenter(Context context, BankTypeContract.View v, BankTypeReposity r) {
        super(context, v, r);
    }

    @Override
    public void getBankInfo(BankInputParams params) {
        // No loading indicator is shown here. Results are forwarded straight to the view's bank type
        // callbacks.
        mRepository.getBankType(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onGetBankTypeSuccess(BankCardInfo bankCardInfo) {
        // The view receives the repository's object as is.
        mView.onGetBankTypeSuccess(bankCardInfo);
    }

    @Override
    public void onGetBankTypeFailure(String msg) {
        // The repository's failure text is passed through, so the view can show the server's own
        // reason.
        mView.onGetBankTypeFailure(msg);

    }

}
