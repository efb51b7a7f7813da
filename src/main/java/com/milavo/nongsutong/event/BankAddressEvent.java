/*
 * Holds one chosen area as public strings: its id and name, its parent's id and name, and
 * latitude/longitude pairs for each. The three constructors take parentId before areaId and fill
 * different subsets. Any field a constructor skips stays null until it is assigned directly.
 */
package com.milavo.nongsutong.event;

public class BankAddressEvent {
	
	/**
	 * No constructor assigns this, so it stays null unless set directly.
	 */
	public String provinceId;
	public String areaId;
	public String parentId;
	public String areaName;
	public String parentName;
	public String p_lat,  p_lng;   //省市坐标
	public String a_lat,  a_lng;   //地区经纬度
	public String province ;
	
	
	public BankAddressEvent(String parentId,String areaId, String parentName 
			,String areaName,String p_lat, String p_lng, String a_lat, String a_lng){
		this.areaId = areaId;
		this.parentId = parentId;
		this.areaName = areaName;
		this.parentName = parentName;
		this.p_lat = p_lat;
		this.p_lng = p_lng;
		this.a_lat = a_lat;
		this.a_lng = a_lng;		
	}
	
	public BankAddressEvent(String parentId,String areaId, String parentName 
			,String areaName, String a_lat, String a_lng){
		this.areaId = areaId;
		this.parentId = parentId;
		this.areaName = areaName;
		this.parentName = parentName;
		this.a_lat = a_lat;
		this.a_lng = a_lng;
	}
	
	/**
	 * The seventh argument is the province name, not a coordinate, so p_lat and p_lng stay null
	 * here.
	 */
	public BankAddressEvent(String parentId,String areaId, String parentName 
			,String areaName, String a_lat, String a_lng, String  province){
		this.areaId = areaId;
		this.parentId = parentId;
		this.areaName = areaName;
		this.parentName = parentName;
		this.a_lat = a_lat;
		this.a_lng = a_lng;
		this.province = province;
	}
}
