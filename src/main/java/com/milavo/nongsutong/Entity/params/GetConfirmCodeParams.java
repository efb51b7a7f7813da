package com.milavo.nongsutong.Entity.params;

/**
 * type is a String, so the codes 1, 2 and 3 from its comment are sent as text.
 */
public class GetConfirmCodeParams {


    /**
     * type : 1
     * encryptStr : 8049
     */
    public String mobile;
    /**
     * 1.绑定 2. 注册 3. 找回登录密码,第3步找回支付密码
     */
    public String type;
    /**
     * 加密字符串
     */
    public String encryptStr;


}
