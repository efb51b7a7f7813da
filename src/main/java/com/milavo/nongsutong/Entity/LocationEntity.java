/*
 * Plain holder for a selectable location: an id, a name and a checked flag.
 */
package com.milavo.nongsutong.Entity;

public class LocationEntity {
    public String id;
    public String name;
    public boolean isChecked;
}
