/*
 * Receives WebView JavaScript calls, which arrive off the UI thread, and posts each action to the
 * UI thread of the Activity given to the constructor. The actions open order details, close the
 * page, dial a number or start a WeChat payment. The Context must be an Activity, since every
 * method casts it. The no-argument openOrderDetails takes its order id from the per-user order
 * source id stored by SpUtils.
 */
package com.milavo.nongsutong.util.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.code19.library.SystemUtils;
import com.milavo.nongsutong.Entity.HtmlParamsEnum;
import com.milavo.nongsutong.event.OrderPayEvent;
import com.milavo.nongsutong.ui.activity.OrderGoodsDetailsActivity;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.StringUtil;
import com.milavo.nongsutong.util.pay.wx.WXPayConfigure;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * js与android原生代码交互
 */
public class JsBridge implements IJSBridge {

    public static final String PARAMS_KEY = "params";


    private Map<String, String> paramsMap = new HashMap<>();

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openOrderDetails(final String id) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, OrderGoodsDetailsActivity.class);
                // The order id from the page is passed as the "key_action" extra.
                intent.putExtra("key_action", id);
                context.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void openOrderDetails() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).finish();
                // finish() only schedules the end of the Activity, so the same context can still
                // post the OrderPayEvent with the stored source id and start the details screen
                // for that id.
                EventBus.getDefault().post(new OrderPayEvent(SpUtils.getInstance().getOrderSourceId()));
                Intent intent = new Intent(context, OrderGoodsDetailsActivity.class);
                intent.putExtra("key_action", SpUtils.getInstance().getOrderSourceId());
                context.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void finish() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).finish();
            }
        });
    }


    //调用拨号界面
    @JavascriptInterface
    public void call(final String params) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // params is an &-joined key=value string. If it has no mobile key, null is passed
                // to callPhone.
                Map<String, String> map = StringUtil.getMap(params);
                SystemUtils.callPhone(((Activity) context), map.get(HtmlParamsEnum.mobile.name()));
            }
        });
    }

    //pay by Weixin;
    @JavascriptInterface
    public void payByWX(final String jsonStr) {
        LogUtil.e("pay by weixin");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page's JSON string is passed on unchanged to WXPayConfigure.sendReqPay.
                WXPayConfigure.sendReqPay(context, jsonStr);
            }
        });
    }
}
