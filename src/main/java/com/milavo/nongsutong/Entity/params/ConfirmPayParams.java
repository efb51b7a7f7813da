/*
 * Parameters for an online payment: shipper and driver member ids, payer and payee ids, names and
 * mobiles, order number, time and type, title, amount, wxpayFlag and source id. Every value is
 * text, so payAmt goes as a decimal string such as "10.00" and orderTime as a string of digits.
 */
package com.milavo.nongsutong.Entity.params;

/**
 * 线上支付参数
 */
public class ConfirmPayParams {


    /**
     * shipperMemberId : 12
     * driverMemberId : 14
     * orderNo : NSZLKS2018031615392195961877
     * title : 司机付费接单
     * payAmt : 10.00
     * payerUserId : 12
     * orderTime : 20180316153924
     * orderType : 236
     * payeeUserId : 14
     * wxpayFlag : 1
     * sourceId : 1159c8f55b244600b4d7c2c9b0079eb8
     */

    public String shipperMemberId;
    public String driverMemberId;
    public String orderNo;
    public String title;
    public String payAmt;
    public String payerUserId;
    public String orderTime;
    public String orderType;
    public String payerName;
    public String payerMobile;
    public String payeeUserId;
    public String payeeName;
    public String payeeMobile;
    public String wxpayFlag;
    public String sourceId;

}
