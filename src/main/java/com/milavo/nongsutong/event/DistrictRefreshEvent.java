/*
 * Carries a parent area id, level and name, plus either coordinates or a province name, depending
 * on the constructor used. The five-argument form fills lat and lng, the four-argument form fills
 * province, and the three-argument form fills neither. No constructor sets provinceId, cityLat,
 * cityLng or addressType, so addressType is 0 until assigned directly.
 */
package com.milavo.nongsutong.event;

public class DistrictRefreshEvent {

	public enum Type {
		province, city, district
	}

	public String provinceId;

	public String partentId;

	public Type type;

	public String parentName;

	public String province;

	public String lat;

	public String lng;

	public String cityLat,cityLng;
	
	public int addressType;

	public DistrictRefreshEvent(String partentId, Type type, String parentName, String lat, String lng) {
		this.partentId = partentId;
		this.type = type;
		this.parentName = parentName;
		this.lat = lat;
		this.lng = lng;
	}

	public DistrictRefreshEvent(String partentId, Type type, String parentName, String province) {
		this.partentId = partentId;
		this.type = type;
		this.parentName = parentName;
		this.province = province;
	}

	public DistrictRefreshEvent(String partentId, Type type, String parentName) {
		this.partentId = partentId;
		this.type = type;
		this.parentName = parentName;
	}

}
