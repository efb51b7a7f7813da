/*
 * Carries a single member id for a bank card information request.
 */
package com.milavo.nongsutong.Entity.params;

public class BankCardInfoParams {


    /**
     * memberId : 2
     */
    public String memberId;
}
