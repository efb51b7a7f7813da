/*
 * Serializable holder for three public CityEntity lists named region, province and directlyCity.
 */
package com.milavo.nongsutong.Entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceInfoEntity implements Serializable {
	
	public List<CityEntity> region;
	public List<CityEntity> province;
	public List<CityEntity> directlyCity;

}
