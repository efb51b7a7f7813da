/*
 * Request parameters for the demo list. Each setter stores its value in a field and also puts it
 * into the inherited parameter map under a key matching the field name. Getters read only the
 * fields, so entries placed in the map directly are not seen by them.
 */
package com.milavo.nongsutong.demo;

import com.milavo.nongsutong.base.BaseListRequestParams;

public class DemoListParams extends BaseListRequestParams {
    private String app;
    private String userId;
    private String mCity;
    private String hundredweight;
    private String clng;
    private String clat;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
        // Calling a setter again replaces the map entry, because put overwrites the previous value
        // stored under the same key.
        getParamsMap().put("app", app);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        getParamsMap().put("userId", userId);
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        // The map key keeps the m prefix as mCity, matching the field.
        this.mCity = mCity;
        getParamsMap().put("mCity", mCity);
    }

    public String getHundredweight() {
        return hundredweight;
    }

    public void setHundredweight(String hundredweight) {
        this.hundredweight = hundredweight;
        getParamsMap().put("hundredweight", hundredweight);
    }

    public String getClng() {
        return clng;
    }

    public void setClng(String clng) {
        this.clng = clng;
        getParamsMap().put("clng", clng);
    }

    public String getClat() {
        return clat;
    }

    public void setClat(String clat) {
        this.clat = clat;
        getParamsMap().put("clat", clat);
    }
}
