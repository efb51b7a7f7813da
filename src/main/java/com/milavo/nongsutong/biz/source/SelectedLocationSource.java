/*
 * Declares three location lookups: provinces, then cities for a province name, then districts for
 * a city name. Each lookup reports through its own listener.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.contract.SelectLocationContract;

public interface SelectedLocationSource {


    void getProvince(SelectLocationContract.OnGetProvinceListener listener);

    void getCity(String province, SelectLocationContract.OnGetCityListener listener);

    void getDistrict(String city, SelectLocationContract.OnGetDistrictListener listener);
}
