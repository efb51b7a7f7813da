/*
 * Holds one area entry (name, ids, coordinates, parent and province text, and a checked flag) and
 * lets Android pass it between components through a Parcel. Each convenience constructor fills
 * only the fields named by its parameters. The Parcel constructor and writeToParcel mirror each
 * other field by field.
 */
package com.milavo.nongsutong.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityEntity implements Parcelable {
    public String area;
    public String areaID;
    public String areaType;
    public String father;
    public String id;
    public String provinceId;
    public boolean isParent;
    public String lat;
    public String lng;
    public String parentName;
    public String province;
    public int addressType;
    public String cityLat;
    public String cityLng;
    public boolean isChecked;

    /**
     * Leaves every field at its default: null strings, 0 for addressType and false for both flags.
     */
    public CityEntity() {
    }
    public CityEntity(String area,String areaID) {
        this.area = area;
        this.areaID = areaID;
    }
    public CityEntity(String area,String areaID,String lat,String lng) {
        this.area = area;
        this.areaID = areaID;
        this.lat = lat;
        this.lng = lng;
    }
    public CityEntity(String area,String areaID,String lat,String lng,String province) {
        this.area = area;
        this.areaID = areaID;
        this.lat = lat;
        this.lng = lng;
        this.province = province;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one order without
     * the other shifts every later value. provinceId, addressType, cityLat and cityLng are not
     * read, so a parcelled copy has them as null or 0.
     */
    protected CityEntity(Parcel in) {
        area = in.readString();
        areaID = in.readString();
        areaType = in.readString();
        father = in.readString();
        id = in.readString();
        isParent = in.readByte() != 0;
        lat = in.readString();
        lng = in.readString();
        parentName = in.readString();
        province = in.readString();
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(areaID);
        dest.writeString(areaType);
        dest.writeString(father);
        dest.writeString(id);
        // Booleans travel as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isParent ? 1 : 0));
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(parentName);
        dest.writeString(province);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
