/*
 * Describes one area by id, level and name. The four-argument constructor also records the parent
 * name. Neither constructor sets partentId, lat or lng.
 */
package com.milavo.nongsutong.event;

public class CityEvent {

	public enum Type {
		province, city, district
	}

	public String areaId;
	public Type type;
	public String areaName;

	public String partentId;

	public String parentName;

	public String lat;

	public String lng;
	public CityEvent(String areaId, Type type, String areaName, String parentName) {
		this.areaId = areaId;
		this.type = type;
		this.areaName = areaName;
		this.parentName = parentName;
	}

	public CityEvent(String areaId, Type type, String areaName){
		this.areaId = areaId;
		this.type = type;
		this.areaName = areaName;
	}

}
