package com.milavo.nongsutong.base;

/**
 * The response envelope of a list request: the status code and its message.
 */
public class BaseListEntity {

    private int code;

    private String msg;

    public int getStatusCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
