package com.milavo.nongsutong.Entity.params;

public class PhoneStatisticParams {


    /**
     * memberId : 100002
     * appType : 6
     * cellphoneModel : 6s
     * cellphoneRAM : 1G
     * cellphoneROM : 16G
     * systemVersion : iOS651XC
     * appVersion : 6.11
     * UUID : 1234
     * ICCID : 412
     * IMEI :
     * isLogin : 1
     * appChannel : appstore
     */

    private String system = "2";
    private String appType = "6";
    public String cellphoneModel;
    public String cellphoneRAM;
    public String cellphoneROM;
    public String systemVersion;
    public String appVersion;
    public String UUID;
    public String ICCID;
    public String MEID;
    public String IMEI;
    public String isLogin;
    public String appChannel;
    /**
     * memberId : 100002
     */

    public String memberId;
}
