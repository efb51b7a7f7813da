/*
 * Declares the view, presenter and listener callbacks for picking a province, city or district,
 * where the city and district lookups take the id of their parent. City and district listener
 * results carry a Type tag alongside their list of CityEntity, so one receiver can tell which
 * level a list belongs to.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.Entity.ProvinceInfoEntity;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

import java.util.List;

public interface SelectLocationContract {

    /**
     * Level tags passed with city and district results, since both levels arrive as the same List
     * of CityEntity.
     */
    enum Type{
        province,city,district
    }

    interface View extends BaseView{
        void onGetProvinceSuccess(ProvinceInfoEntity entity);
        void onGetProvinceFailure(String msg);

        void onGeteCityFailure(String msg);
        void onGetCitySuccess(List<CityEntity> entityList);


    }

    interface Presenter extends BasePresenter{
        void getProvince();

        void getCity(String parentId);

        void getDistrict(String parentId,boolean isHasAllDistrict);
    }

    interface OnGetProvinceListener{
        void onGetProvinceSuccess(ProvinceInfoEntity entity);
        void onGetProvinceFailure(String msg);
    }

    interface OnGetCityListener{
        void onGetCitySuccess(Type type,List<CityEntity> entityList);
        void onGetCityFailure(String msg);
    }

    interface OnGetDistrictListener{
        void onGetDistrictSuccess(Type type,List<CityEntity> entityList);
        void onGetDistrictFailure(String msg);
    }

}
