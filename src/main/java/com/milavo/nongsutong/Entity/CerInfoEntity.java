package com.milavo.nongsutong.Entity;

/**
 * STATUS_CER_WAITING is 0, so a cerStatus that was never assigned reads as waiting rather than as
 * failed.
 */
public class CerInfoEntity {
    /**
     * 认证通过
     */
    public static final int STATUS_CER_SUCCESS = 1;
    /**
     * 认证失败
     */
    public static final int STATUS_CER_FAILURE = 2;
    /**
     * 认证待定
     */
    public static final int STATUS_CER_WAITING = 0;

    public String cerId;//认证id
    public String realName;//真实姓名
    public String companyName;//公司名字
    public String idCard;//身份证号
    public String auditOpinion;//审核意见
    /***卡车附加证件***/
    public String vehicleUrl;//卡车驾驶证
    public String carId;//车牌号
    public String doorUrl;//门牌(企业门头)
    public String visitingCardUrl;//名片

    public String carHeadUrl;//车头照
    public String carRearUrl;//车尾照
    public String groupCardUrl;//集团卡照片
    public String bzlUrl;
    /***货主附加证件***/
    public String idCardUrl_z;//身份证正面url
    public String idCardUrl_f;//身份证反面url
    public int cerStatus;//认证状态


}
