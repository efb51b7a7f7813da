/*
 * Starts a WeChat Pay request from an order JSON string. sendReqPay creates an IWXAPI handle for
 * APP_ID and registers it. It then checks that WeChat is installed and supports payment, copies
 * the JSON fields into a PayReq and sends it, showing a toast whenever a step fails. payListener
 * holds a callback that takes an errCode, and the ERRCODE constants name 0 as success and 2 as
 * cancel.
 */
package com.milavo.nongsutong.util.pay.wx;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 微信支付的基本参数
 *
 */
public class WXPayConfigure {
    
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI api;
    
    public static OnPayListener payListener; // 支付结果监听器
    
    public interface OnPayListener {
        void onPayFinish(int errCode);
    }
    
    public static final int ERRCODE_SUCCESS = 0;
    
    public static final int ERRCODE_CANCEL  = 2;
    
    public static String getAppid() {
        return APP_ID;
    }

    /**
     * Returns true only after the request is handed to sendReq, which means the request left the
     * app, not that payment succeeded. It returns false if WeChat is missing or too old, or if
     * jsonStr is not a JSON object.
     */
    public static boolean sendReqPay(Context context, String jsonStr) {
        boolean success = false;
        Log.i("PAY_GET", "jsonStr：" + jsonStr);
        IWXAPI api = WXAPIFactory.createWXAPI(context, getAppid());
        api.registerApp(getAppid());
        boolean isInstalled = api.isWXAppInstalled();
        if (!isInstalled) {
            Toast.makeText(context, "请安装微信", Toast.LENGTH_SHORT).show();
        } else {
            // 支持支付的最低微信版本
            boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (!isPaySupported) {
                Toast.makeText(context, "请更新微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    PayReq req = new PayReq();
                    // optString yields an empty string for a missing key, so an absent field is
                    // sent as an empty value instead of throwing. Only unparsable text reaches the
                    // catch.
                    req.appId = json.optString("appid");
                    req.partnerId = json.optString("partnerid");
                    req.prepayId = json.optString("prepayid");
                    req.nonceStr = json.optString("noncestr");
                    req.timeStamp = json.optString("timestamp");
                    req.packageValue = json.optString("package");
                    req.sign = json.optString("sign");
                    api.sendReq(req);
                    success = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("PAY_GET", "异常：" + e.getMessage());
                    Toast.makeText(context, "调起支付异常", Toast.LENGTH_SHORT).show();
                }
            }
        }
        return success;
    }

}
