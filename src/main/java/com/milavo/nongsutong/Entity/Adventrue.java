/*
 * Holds a notice text, a current index and a list of Banner items, and implements Parcelable so
 * instances can be passed between Android components.
 */
package com.milavo.nongsutong.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Adventrue implements Parcelable {

    public int                  currentIndex;
    public String               notice;
    public List<Banner>         adBannerDtos;

    /**
     * Reads only notice, matching writeToParcel, so a copy rebuilt from a Parcel has currentIndex
     * 0 and adBannerDtos null.
     */
    protected Adventrue(Parcel in) {
        notice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Adventrue> CREATOR = new Creator<Adventrue>() {
        @Override
        public Adventrue createFromParcel(Parcel in) {
            return new Adventrue(in);
        }

        @Override
        public Adventrue[] newArray(int size) {
            return new Adventrue[size];
        }
    };


}
