/*
 * Holds a member's account and profile data, including session values sid and token and a
 * certification status cerStatus in the range 0 to 3 given by the constants below.
 * transferToCerStatus turns a status in CerInfoEntity's codes into these values.
 */
package com.milavo.nongsutong.Entity;

public class UserInfoEntity {
    /**
     * 0-未提交，1-待审核，2-已认证，3-认证失败
     */
    public static final int STATUS_CER_NOT = 0;
    public static final int STATUS_CER_WAITING = 1;
    public static final int STATUS_CER_SUCCESS = 2;
    public static final int STATUS_CER_FAILURE = 3;
    public String memberId;
    public String sid;
    //    账号即手机号
    public String account;
    public String userName;
    public String mobile;
    public String realName;
    public String companyName;
    public String iconUrl;
    public int sex;
    /**
     * Boxed, unlike the int fields, so it can be null when no value is set.
     */
    public Integer userType;
    public String companyContact;
    public String password;
    public String andupurl;
    /**
     * 0-未提交，1-待审核，2-已认证，3-认证失败
     */
    public int cerStatus;
    public String ccityString;
    public String token;
    public String level;


    /**
     * Returns STATUS_CER_WAITING, STATUS_CER_SUCCESS or STATUS_CER_FAILURE when the input equals
     * the CerInfoEntity constant of the same name. Any value matching none of the three yields
     * STATUS_CER_NOT (0).
     */
    public static int transferToCerStatus(int businessCertificationStatus){
        int status = STATUS_CER_NOT;
        switch (businessCertificationStatus){
            case CerInfoEntity.STATUS_CER_WAITING:
                status = STATUS_CER_WAITING;
                break;
            case CerInfoEntity.STATUS_CER_SUCCESS:
                status = STATUS_CER_SUCCESS;
                break;
            case CerInfoEntity.STATUS_CER_FAILURE:
                status = STATUS_CER_FAILURE;
                break;
            default:
                break;
        }
        return status;
    }
}
