/*
 * Login credentials plus app version and device tokens; deviceType "0" and deviceApp "1" are fixed
 * and have no accessors.
 */
package com.milavo.nongsutong.Entity.params;

/**
 * 用户请求参数
 */
public class LoginParams {


    /**
     * deviceType : 0
     * deviceApp : 1
     */
    public String account;
    public String password;
    public String appVersion;
    public String device_tokens;
    private String deviceType = "0";
    private String deviceApp = "1";
}
