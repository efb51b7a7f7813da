/*
 * Requests a member's certification data, with userType fixed at "1".
 */
package com.milavo.nongsutong.Entity.params;

public class GetCerParams {

    /**
     * memberId : 2
     * userType : 1
     */
    private String userType = "1";
    public String memberId;
}
