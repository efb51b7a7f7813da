/*
 * Carries a bank card's details as plain string fields that Gson fills by name and that pass
 * between screens as a Parcelable. Every field is a String, so the parcel is fourteen writeString
 * calls that the constructor reads back in the same order. A null field survives the round trip as
 * null.
 */
package com.milavo.nongsutong.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bound bank card, parsed by Gson from v1/member/bankCard/getInfo. Only bankType is filled by
 * v1/member/bankCard/getType. auditStatus "1" means the card passed review. depositBankName reads
 * "bank·card type".
 */
public class BankCardInfo implements Parcelable {
    public String infoId;
    public String auditStatus;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String provinceName;
    public String cityName;
    public String depositBankName;
    public String bankCardNo;
    public String realName;
    public String idCard;
    public String subBankName;
    public String mobile;
    public String bankType;

    public BankCardInfo() {
    }

    /**
     * Read order must match writeToParcel exactly.
     */
    protected BankCardInfo(Parcel in) {
        infoId = in.readString();
        auditStatus = in.readString();
        provinceId = in.readString();
        cityId = in.readString();
        areaId = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        depositBankName = in.readString();
        bankCardNo = in.readString();
        realName = in.readString();
        idCard = in.readString();
        subBankName = in.readString();
        mobile = in.readString();
        bankType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a field is added, it must be written here and read in the Parcel constructor at the
        // same position, or every later field lands in the wrong slot.
        dest.writeString(infoId);
        dest.writeString(auditStatus);
        dest.writeString(provinceId);
        dest.writeString(cityId);
        dest.writeString(areaId);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(depositBankName);
        dest.writeString(bankCardNo);
        dest.writeString(realName);
        dest.writeString(idCard);
        dest.writeString(subBankName);
        dest.writeString(mobile);
        dest.writeString(bankType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds cards from a parcel through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Creator<BankCardInfo> CREATOR = new Creator<BankCardInfo>() {
        @Override
        public BankCardInfo createFromParcel(Parcel in) {
            return new BankCardInfo(in);
        }

        @Override
        public BankCardInfo[] newArray(int size) {
            return new BankCardInfo[size];
        }
    };
}
