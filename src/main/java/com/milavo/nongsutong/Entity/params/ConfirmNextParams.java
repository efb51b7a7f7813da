/*
 * Pairs an account with the verification code entered for it.
 */
package com.milavo.nongsutong.Entity.params;

public class ConfirmNextParams {

    /**
     * verifyCode : 9417
     */
    public String verifyCode;
    public String account;

}
