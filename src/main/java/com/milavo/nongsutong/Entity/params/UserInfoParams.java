/*
 * Holds the member id whose user info is requested.
 */
package com.milavo.nongsutong.Entity.params;

public class UserInfoParams {


    /**
     * memberId : 2
     */
    public String memberId;
}
