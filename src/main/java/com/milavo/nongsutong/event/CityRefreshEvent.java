/*
 * Carries a parent area id, a level and a parent name, all set by the single constructor. Its Type
 * enum is a separate type from CityEvent.Type even though the constants match, so values of one
 * cannot be passed as the other.
 */
package com.milavo.nongsutong.event;

public class CityRefreshEvent {
    public enum Type {
        province, city, district
    }
    public String partentId;

    public Type type;

    public String parentName;

    public CityRefreshEvent(String partentId, Type type, String parentName) {
        this.partentId = partentId;
        this.type = type;
        this.parentName = parentName;
    }
}
