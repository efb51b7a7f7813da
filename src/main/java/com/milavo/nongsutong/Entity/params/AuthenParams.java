package com.milavo.nongsutong.Entity.params;

/**
 * certificFrom is fixed at "1", regular driver certification. All other fields, cerStatus
 * included, are Strings set by the caller.
 */
public class AuthenParams {

    /**
     * userType : 1
     * memberId : 145
     * doorUrl : deadwad
     * bzlUrl : deadwad
     * cerStatus : 1
     * iconUrl : deadwad
     * visitingCardUrl : deadwad
     * groupCardUrl : deadwad
     * idCardUrl_f : deadwad
     * idCardUrl_z : deadwad
     */
    //(1司机常规认证  2.司机优选认证)
    private String certificFrom = "1";
    public String userType;
    public String memberId;
    public String realName;
    public String idCard;
    public String doorUrl;
    public String bzlUrl;
    public String cerStatus;
    public String iconUrl;
    public String visitingCardUrl;
    public String groupCardUrl;
    public String idCardUrl_f;
    public String idCardUrl_z;
}
