// Stand-in for the Baidu location SDK's LocationClientOption: the setters BaiduLocationUtil calls.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS (when setOpenGps(true)) and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    boolean isNeedAddress;
    String coorType = "gcj02";
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    int scanSpan;
    boolean openGps;

    /** Whether fixes get province/city/district/street names (looked up with android.location.Geocoder). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Kept as asked; the stand-in hands on the device's coordinates (WGS84) without converting them. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** Milliseconds between fixes; under 1000 a single fix is given per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
