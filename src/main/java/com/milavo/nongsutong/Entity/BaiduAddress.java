/*
 * Holds one address in public fields that callers set directly, passes it between screens as a
 * Parcelable, and gives it value equality. The parcel constructor reads the six fields in the
 * order writeToParcel writes them, with the coordinates last through the LatLng class loader.
 * equals and hashCode cover the same six fields, so two equal addresses always hash alike.
 */
package com.milavo.nongsutong.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * A picked or located address: region names, the street address, the search keyword it was found
 * by and its coordinates. Stored as JSON by SpUtils, so two addresses are equal when every field,
 * the coordinates included, matches (the search history keeps no duplicates).
 */
public class BaiduAddress implements Parcelable {
    public String province;
    public String city;
    public String district;
    public String address;
    public String key;
    /**
     * Null when the address has no coordinates, for example a region whose event gave no latitude
     * or longitude; equals and hashCode both allow for that.
     */
    public LatLng pt;

    public BaiduAddress() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; a changed order would
     * shift every string into the wrong field.
     */
    protected BaiduAddress(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        key = in.readString();
        pt = in.readParcelable(LatLng.class.getClassLoader());
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getKey() {
        return key;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(key);
        // Written as a nested Parcelable, so the reader needs LatLng's class loader to rebuild it.
        dest.writeParcelable(pt, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaiduAddress> CREATOR = new Creator<BaiduAddress>() {
        @Override
        public BaiduAddress createFromParcel(Parcel in) {
            return new BaiduAddress(in);
        }

        @Override
        public BaiduAddress[] newArray(int size) {
            return new BaiduAddress[size];
        }
    };

    /**
     * The coordinates are compared by value, so an address read back from JSON equals the one
     * that was stored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaiduAddress that = (BaiduAddress) o;
        // Null coordinates equal only null. Otherwise latitude and longitude are compared with
        // Double.compare, so two NaN values match and 0.0 differs from -0.0. hashCode follows the
        // same rule through doubleToLongBits.
        if (pt == null ? that.pt != null
                : that.pt == null || Double.compare(pt.latitude, that.pt.latitude) != 0
                || Double.compare(pt.longitude, that.pt.longitude) != 0) {
            return false;
        }
        return equal(province, that.province) && equal(city, that.city) && equal(district, that.district)
                && equal(address, that.address) && equal(key, that.key);
    }

    @Override
    public int hashCode() {
        int result = province != null ? province.hashCode() : 0;
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (district != null ? district.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        // Null coordinates add nothing to the string hash, which agrees with equals treating two
        // null points as equal.
        if (pt != null) {
            long bits = Double.doubleToLongBits(pt.latitude);
            // Folds the 64-bit pattern into an int the way Double.hashCode does, by XORing the
            // high 32 bits into the low 32.
            result = 31 * result + (int) (bits ^ (bits >>> 32));
            bits = Double.doubleToLongBits(pt.longitude);
            result = 31 * result + (int) (bits ^ (bits >>> 32));
        }
        return result;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
