/*
 * Holds a chosen area's id and name, its parent's id and name, coordinates and a province name as
 * public strings. The constructors take parentId before areaId and fill different subsets.
 * Anything a constructor skips stays null, and provinceId is only ever set by direct assignment.
 * The no-argument form lets callers assign fields one by one.
 */
package com.milavo.nongsutong.event;

public class SelectLocationEvent {

    public String provinceId;
    public String areaId;
    public String parentId;
    public String areaName;
    public String parentName;
    public String p_lat,  p_lng;   //省市坐标 经纬度
    public String a_lat,  a_lng;   //地区经纬度
    public String province;

    public SelectLocationEvent() {

    }
    
    /**
     * The city_lat and city_lng arguments land in p_lat and p_lng, so this form fills both the
     * parent and the area coordinates.
     */
    public SelectLocationEvent(String parentId, String areaId, String parentName 
             ,String areaName, String city_lat, String city_lng, String a_lat, String a_lng) {
        this.areaId = areaId;
        this.parentId = parentId;
        this.areaName = areaName;
        this.parentName = parentName;
        this.p_lat = city_lat;
        this.p_lng = city_lng;
        this.a_lat = a_lat;
        this.a_lng = a_lng;
    }
    
    public SelectLocationEvent(String parentId, String areaId, String parentName 
             ,String areaName,String a_lat, String a_lng ) {
        this.areaId = areaId;
        this.parentId = parentId;
        this.areaName = areaName;
        this.parentName = parentName;
        this.a_lat = a_lat;
        this.a_lng = a_lng;
    }
    
    /**
     * Unlike BankAddressEvent's seven-argument form, this one stores the coordinates in p_lat and
     * p_lng and leaves a_lat and a_lng null.
     */
    public SelectLocationEvent(String parentId, String areaId, String parentName 
             ,String areaName,String city_lat, String city_lng,String province ) {
        this.areaId = areaId;
        this.parentId = parentId;
        this.areaName = areaName;
        this.parentName = parentName;
        this.p_lat = city_lat;
        this.p_lng = city_lng;
        this.province = province;
    }
}
