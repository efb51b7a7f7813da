/*
 * Submits changed bank card details through UpdateBankCardReposity, showing a committing message
 * until the repository answers. Success and failure each hide loading before telling the view.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.UpdateBankCardParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.UpdateBankCardReposity;
import com.milavo.nongsutong.contract.UpdateBankCardInfoContract;

public class UpdateBankCardPresenter extends BasePresenterImpl<UpdateBankCardInfoContract.View, UpdateBankCardReposity> implements UpdateBankCardInfoContract.Presenter, UpdateBankCardInfoContract.UpdateBankCardCallback {
    public UpdateBankCardPresenter(Context context, UpdateBankCardInfoContract.View t,
                                   UpdateBankCardReposity k) {
        super(context, t, k);
    }

    @Override
    public void updateBankCardInfo(UpdateBankCardParams params) {
        mView.showLoading(context.getString(R.string.commiting));
        // The contract method is updateBankCardInfo; it calls the repository's updateBankCard with
        // the same params.
        mRepository.updateBankCard(params, this);

    }

    @Override
    public void start() {

    }

    @Override
    public void onUpdateBankCardSuccess() {
        mView.hideLoading();
        mView.onUpdateBankCardSuccess();
    }

    @Override
    public void onUpdateBankCardFailure(String msg) {
        mView.hideLoading();
        // The view's failure method takes no argument, so msg is not passed on from here.
        mView.onUpdateBankCardFailure();
    }
}
