/*
 * Loads the province, city and district lists for a location picker through
 * SelectedLocationRepository. Each load shows a loading message and passes this presenter as the
 * listener. Success hides loading, shows the content and forwards the data. Failure hides loading,
 * calls showError and forwards the message. City and district results share one view path: both go
 * to onGetCitySuccess or onGeteCityFailure.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.Entity.ProvinceInfoEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.SelectedLocationRepository;
import com.milavo.nongsutong.contract.SelectLocationContract;

import java.util.List;

public class SelectLocationPresenter extends BasePresenterImpl<SelectLocationContract.View, SelectedLocationRepository> implements SelectLocationContract
        .Presenter, SelectLocationContract.OnGetProvinceListener, SelectLocationContract.OnGetCityListener, SelectLocationContract.OnGetDistrictListener {


    /**
     * Holds the flag passed to the latest getDistrict call.
     */
    private boolean isHasAllDistrict;

    public SelectLocationPresenter(Context context, SelectLocationContract.View t, SelectedLocationRepository k) {
        super(context, t, k);
    }

    @Override
    public void start() {

    }

    @Override
    public void getProvince() {
        mView.showLoading(context.getString(R.string.loading));
        mRepository.getProvince(this);
    }

    @Override
    public void getCity(String code) {
        mView.showLoading(context.getString(R.string.loading));
        mRepository.getCity(code, this);
    }

    @Override
    public void getDistrict(String code, boolean isHasAllDistrict) {
        this.isHasAllDistrict = isHasAllDistrict;
        mView.showLoading(context.getString(R.string.loading));
        mRepository.getDistrict(code, this);
    }

    @Override
    public void onGetCitySuccess(SelectLocationContract.Type type, List<CityEntity> results) {
        mView.hideLoading();
        mView.showContentView();
        mView.onGetCitySuccess(results);
    }

    @Override
    public void onGetCityFailure(String msg) {
        mView.hideLoading();
        // The failure message is not given to showError; it goes to onGeteCityFailure instead.
        mView.showError("");
        mView.onGeteCityFailure(msg);
    }

    @Override
    public void onGetProvinceSuccess(ProvinceInfoEntity results) {
        // The province list is forwarded before the content is shown and loading is hidden, the
        // reverse of the city and district order.
        mView.onGetProvinceSuccess(results);
        mView.showContentView();
        mView.hideLoading();
    }

    @Override
    public void onGetProvinceFailure(String msg) {
        mView.hideLoading();
        mView.showError("");
        mView.onGetProvinceFailure(msg);
    }

    @Override
    public void onGetDistrictSuccess(SelectLocationContract.Type type, List<CityEntity> results) {
        mView.hideLoading();
        mView.showContentView();
        // District results reuse the view's city callback.
        mView.onGetCitySuccess(results);
    }

    @Override
    public void onGetDistrictFailure(String msg) {
        mView.hideLoading();
        mView.showError("");
        // District failures likewise go to the view's city failure method.
        mView.onGeteCityFailure(msg);
    }
}
