/*
 * Holds one bank card number as the only request field.
 */
package com.milavo.nongsutong.Entity.params;

public class BankInputParams {

    public String bankCardNo;
}
