package com.milavo.nongsutong.Entity.params;

/**
 * Inherits every bank-card field, including the fixed regtype "1", and adds auditStatus and
 * infoId.
 */
public class UpdateBankCardParams extends BindBankCardParams{

    /**
     * infoId : 584a22bd95ed467d9cc7cc079964398f
     * memberId : 251
     * depositBankName : 中信银行
     * provinceId : 19
     * cityId : 283
     * areaId : 2271
     */
    public String auditStatus;
    public String infoId;
}
