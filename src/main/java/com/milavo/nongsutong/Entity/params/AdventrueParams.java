/*
 * Carries a city name; channel stays fixed at "2", with no setter.
 */
package com.milavo.nongsutong.Entity.params;

public class AdventrueParams {


    /**
     * cityName : 保定市
     */
    private String channel = "2";
    public String cityName;
}
