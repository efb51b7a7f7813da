/*
 * Carries both sides of a phone call: e_ and s_ names and mobiles, plus memberid and b_memberid,
 * with callRole fixed at "0". The SOURCE_ and FROM_CODE_ constants fill source and fromCode, which
 * default to 0, matching no constant.
 */
package com.milavo.nongsutong.Entity.params;

public class PhoneParams {
    public static final int SOURCE_MY_DELIVER_GOODS = 6;
    public static final int SOURCE_ORDER = 7;
    public static final int FROM_CODE_DRIVER = 1;
    public static final int FROM_CODE_COMPANY = 6;
    public static final int FROM_CODE_KEFU = 8;

    /**
     * callRole : 0
     * memberid : 2
     * b_memberid : 2
     * source : 1
     * fromCode : 2
     */
    public String e_Mobile;
    public String e_Name;
    private String callRole = "0";
    public String memberid;
    public String b_memberid;
    /**
     * 来源 1.我托运的货 6.同城货源  7.快速下单列表
     */
    public int source;
    /**
     * 1.司机 6.物流公司 8.客服
     */
    public int fromCode;
    public String s_Name;
    public String s_Mobile;


}
