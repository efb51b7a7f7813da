/*
 * Collects member, identity, bank and region fields for binding a bank card. regtype stays "1"
 * with no accessor, and UpdateBankCardParams extends this class.
 */
package com.milavo.nongsutong.Entity.params;

public class BindBankCardParams {
    public String memberId;

    public String mobile;
    public String bankCardNo;
    public String idCard;
    public String depositBankName;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String subBankName;
    public String realName;
    private String regtype = "1";
}
