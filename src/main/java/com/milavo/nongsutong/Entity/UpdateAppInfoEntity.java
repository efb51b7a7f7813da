/*
 * Holds the version info in private fields that only Gson fills, since there are no setters, and
 * exposes them read-only through getters. It passes between components as a Parcelable whose four
 * strings are written and read back in the same order: num, remark, needEnforce, apkAddress.
 */
package com.milavo.nongsutong.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version, parsed by Gson from v1/app/checkAppVesion. needEnforce "1" means the
 * update is forced; apkAddress is the download URL of the APK.
 */
public class UpdateAppInfoEntity implements Parcelable {
    /**
     * Kept as the String received; no numeric comparison is made here.
     */
    private String num;
    private String remark;
    private String needEnforce;
    private String apkAddress;

    public UpdateAppInfoEntity() {
    }

    protected UpdateAppInfoEntity(Parcel in) {
        num = in.readString();
        remark = in.readString();
        needEnforce = in.readString();
        apkAddress = in.readString();
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getNeedEnforce() {
        return needEnforce;
    }

    public String getApkAddress() {
        return apkAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes without the same change in the Parcel constructor, the receiving
        // side gets swapped fields.
        dest.writeString(num);
        dest.writeString(remark);
        dest.writeString(needEnforce);
        dest.writeString(apkAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateAppInfoEntity> CREATOR = new Creator<UpdateAppInfoEntity>() {
        @Override
        public UpdateAppInfoEntity createFromParcel(Parcel in) {
            return new UpdateAppInfoEntity(in);
        }

        @Override
        public UpdateAppInfoEntity[] newArray(int size) {
            return new UpdateAppInfoEntity[size];
        }
    };
}
