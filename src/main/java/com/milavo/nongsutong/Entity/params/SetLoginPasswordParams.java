/*
 * Sets an account's login password; regetype "9" and level "2" are fixed private values.
 */
package com.milavo.nongsutong.Entity.params;

public class SetLoginPasswordParams {


    /**
     * level : 2
     * type : 1
     */
    public String account;
    public String type;
    private String regetype = "9";
    private String level = "2";
    public String password;

}
