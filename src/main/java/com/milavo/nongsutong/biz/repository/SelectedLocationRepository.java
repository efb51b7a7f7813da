/*
 * Loads province, city and district lists for a location picker, cache first and network second.
 * Each method reads a JSON string from CacheUtil under its own key, and if that parses to a
 * non-null value the listener is called at once and no request is made. Otherwise, or if reading
 * or parsing throws, the entry is removed and an area endpoint is queried asynchronously. On
 * success the listener is called first and the result is then cached under the same key.
 */
package com.milavo.nongsutong.biz.repository;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.Entity.ProvinceInfoEntity;
import com.milavo.nongsutong.biz.source.SelectedLocationSource;
import com.milavo.nongsutong.contract.SelectLocationContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.CacheUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desain:选择地址的实现!
 */
public class SelectedLocationRepository implements SelectedLocationSource {
    @Override
    public void getProvince(final SelectLocationContract.OnGetProvinceListener listener) {
        // Any exception while reading or parsing the cached province JSON lands in the catch,
        // which drops the entry so the next call does not fail the same way.
        try {
            String json = CacheUtil.getAsString("province");
            ProvinceInfoEntity provinceInfoEntity = null;
            // Guards against a missing or empty cache entry so only real text is parsed.
            if (!TextUtils.isEmpty(json)) {
                provinceInfoEntity = new Gson().fromJson(json, ProvinceInfoEntity.class);
            }
            if (provinceInfoEntity != null) {
                listener.onGetProvinceSuccess(provinceInfoEntity);
                return;
            }
        } catch (Exception e) {
            CacheUtil.remove("province");
        }
        // The top-level area list needs no parameters, so an empty map is posted.
        Map<String, String> params = new HashMap<>();
        String url = Request.makeRequestUrl("v1/area/listTopArea");
        OkHttpClientManager.postEnAsyn(url, params, new BaseResultCallback<ProvinceInfoEntity>() {
            @Override
            public void onSuccessMet(ProvinceInfoEntity provinceInfoEntity) {
                listener.onGetProvinceSuccess(provinceInfoEntity);
                // 14 * 24 * 60 * 60 is 1,209,600, the number of seconds in 14 days. The listener
                // is called before this write, so it has the data before caching happens.
                CacheUtil.put("province", new Gson().toJson(provinceInfoEntity), 14 * 24 * 60 * 60);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                listener.onGetProvinceFailure(e.getMessage());
            }
        }, true);

    }

    @Override
    public void getCity(final String id, final SelectLocationContract.OnGetCityListener listener) {
        try {
            // Keys are per parent id: id "12" reads "location_city12", so each province's cities
            // are cached separately.
            String json = CacheUtil.getAsString("location_city" + id);
            Type type = new TypeToken<List<CityEntity>>() {
            }.getType();
            // There is no empty check here; Gson returns null for a null or empty string, so a
            // missing entry falls through to the network request.
            List<CityEntity> cityEntities = new Gson().fromJson(json, type);
            if (cityEntities != null) {
                listener.onGetCitySuccess(SelectLocationContract.Type.city, cityEntities);
                return;
            }
        } catch (Exception e) {
            CacheUtil.remove("location_city" + id);
        }
        Map<String, String> params = new HashMap<>();
        // The child-area endpoint takes the parent area's id; getDistrict uses the same endpoint.
        params.put("parentId", id);
        String url = Request.makeRequestUrl("v1/area/listChildArea");
        OkHttpClientManager.postEnAsyn(url, params,
                new BaseResultCallback<List<CityEntity>>() {
                    @Override
                    public void onSuccessMet(List<CityEntity> cityEntities) {
                        listener.onGetCitySuccess(SelectLocationContract.Type.city, cityEntities);
                        CacheUtil.put("location_city" + id, new Gson().toJson(cityEntities), 14 * 24 * 60 * 60);
                    }

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        super.onError(request, e);
                        listener.onGetCityFailure(e.getMessage());
                    }
                }, true);
    }

    @Override
    public void getDistrict(final String id, final SelectLocationContract.OnGetDistrictListener listener) {
        try {
            // Uses the "district" prefix rather than "location_city", so a city list and a
            // district list cached under the same parent id never overwrite each other.
            String json = CacheUtil.getAsString("district" + id);
            Type type = new TypeToken<List<CityEntity>>() {
            }.getType();
            List<CityEntity> cityEntities = new Gson().fromJson(json, type);
            if (cityEntities != null) {
                listener.onGetDistrictSuccess(SelectLocationContract.Type.district, cityEntities);
                return;
            }
        } catch (Exception e) {
            CacheUtil.remove("district" + id);
        }

        Map<String, String> params = new HashMap<>();
        params.put("parentId", id);
        String url = Request.makeRequestUrl("v1/area/listChildArea");
        OkHttpClientManager.postEnAsyn(url, params,
                new BaseResultCallback<List<CityEntity>>() {
                    @Override
                    public void onSuccessMet(List<CityEntity> cityEntities) {
                        // Passes Type.district where getCity passes Type.city, with the same
                        // CityEntity list type.
                        listener.onGetDistrictSuccess(SelectLocationContract.Type.district, cityEntities);
                        CacheUtil.put("district" + id, new Gson().toJson(cityEntities), 14 * 24 * 60 * 60);
                    }

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        super.onError(request, e);
                        listener.onGetDistrictFailure(e.getMessage());
                    }
                }, true);

    }
}
