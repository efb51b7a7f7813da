/*
 * Loads certification info through the repository and drives the view's loading, content and error
 * states. The presenter passes itself as the repository's callback. getCerInfo shows the loading
 * view. The success path delivers the data, shows the content and hides the loading view last. The
 * failure path hides the loading view first, then shows an empty error text.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.CerInfoEntity;
import com.milavo.nongsutong.Entity.params.GetCerParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.GetCerInfoReposity;
import com.milavo.nongsutong.contract.GetCerInfoContract;

public class GetCerInfoPresenter extends BasePresenterImpl<GetCerInfoContract.View,GetCerInfoReposity> implements GetCerInfoContract.Presenter , GetCerInfoContract.GetCerInfoCallback{

    public GetCerInfoPresenter(Context context, GetCerInfoContract.View v, GetCerInfoReposity r) {
        super(context, v, r);
    }

    @Override
    public void start() {
    }

    @Override
    public void onGetCerInfoSuccess(CerInfoEntity cerInfoEntity) {
        // Data is delivered before showContentView and hideLoading, so the view fills its fields
        // while the loading view is still up.
        mView.onGetCerInfoSuccess(cerInfoEntity);
        mView.showContentView();
        mView.hideLoading();



    }

    @Override
    public void onGetCerInfoFailure(String msg) {
        mView.hideLoading();
        // The repository's msg is not passed on: the view gets an empty error text and a failure
        // call with no arguments.
        mView.showError("");
        mView.onGetCerInfoFailure();
    }

    @Override
    public void getCerInfo(GetCerParams params) {
        mView.showLoading(context.getString(R.string.loading));
        // Passing this makes the repository answer through onGetCerInfoSuccess or
        // onGetCerInfoFailure.
        mRepository.getCerInfo(params,this);
    }

}
