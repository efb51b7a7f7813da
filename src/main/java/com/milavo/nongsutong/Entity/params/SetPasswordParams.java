/*
 * Has the same password fields as SetLoginPasswordParams, but level and regetype are public and
 * supplied by the caller.
 */
package com.milavo.nongsutong.Entity.params;

public class SetPasswordParams {


    /**
     * regetype : 3
     * level : 2
     * type : 3
     */
    public String account;
    public String level;
    public String type;
    public String password;
    public String regetype;

}
