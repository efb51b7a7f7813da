/*
 * Declares the methods page JavaScript may call on the native side. Each is marked
 * @JavascriptInterface, which WebView requires from API 17 on for a method to be reachable from
 * scripts.
 */
package com.milavo.nongsutong.util.js;

import android.webkit.JavascriptInterface;

public interface IJSBridge {
    @JavascriptInterface
    public void openOrderDetails(String id);

    @JavascriptInterface
    public void openOrderDetails();

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void finish();
    //调用拨号界面
    @JavascriptInterface
    void call(String params);


    //pay by wx;
    @JavascriptInterface
    public void payByWX(String jsonStr);

}
