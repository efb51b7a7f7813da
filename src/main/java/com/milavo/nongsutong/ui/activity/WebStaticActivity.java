/*
 * Shows a page in a WebView whose URL comes from the launching intent, and exposes the app's
 * JsBridge to scripts under the name "JsBridge". Links to the base host stay in the view, other
 * links go to whatever app handles them, and the toolbar title follows each finished page. Back,
 * from the key or the toolbar, walks the web history before closing. The screen also closes when a
 * WeChat pay event or an order pay event arrives over EventBus.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.HostConstants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.event.OrderPayEvent;
import com.milavo.nongsutong.event.WXPayEvent;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.WebViewUtil;
import com.milavo.nongsutong.util.js.JsBridge;

import org.greenrobot.eventbus.Subscribe;

public class WebStaticActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;

    String url;

    JsBridge jsBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned on before super.onCreate; the two @Subscribe methods at the end depend on it.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {

        // The bridge is built with this activity and registered on the view, so page scripts can
        // call into the app.
        jsBridge = new JsBridge(this);
        WebViewUtil.initWebView(web);

        web.addJavascriptInterface(jsBridge, "JsBridge");

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own host is loaded here, with the JsBridge; other links go to the system.
                Uri uri = Uri.parse(url), base = Uri.parse(HostConstants.BASE_URL);
                // Scheme and authority must both match: the same host under another scheme, or the
                // same scheme on another host, goes to the system. Returning true means the
                // WebView never loads on its own, so the in-app case loads the URL explicitly.
                if (TextUtils.equals(uri.getScheme(), base.getScheme()) && TextUtils.equals(uri.getAuthority(), base.getAuthority())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        // No app on the device opens this link; the page stays as it is.
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished load, including pages reached by going back, so the
                // title always matches the visible page.
                getToolbar_title().setText(view.getTitle());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled on every certificate error, so such a page never shows.
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_web_static, 0, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The address comes from the "key_action" extra and is logged before loading.
        url = getIntent().getStringExtra("key_action");
        LogUtil.e("url:" + url);
        web.loadUrl(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Switches on the event's own key code. For back, super is not called, so the activity
        // closes only through webback() once the history is empty.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                webback();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void webback() {
        // Example: after following two links inside the view, two back presses return to the first
        // page and a third finishes the activity.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onNavigationBtnClicked() {
        webback();
    }


    ///////////////////////////////////EventBus///////////////////////////////////
    @Subscribe
    public void onWXPayEvent(WXPayEvent event) {
        // A finished WeChat payment or order payment closes this page.
        finish();
    }

    @Subscribe
    public void onOrderPayEvent(OrderPayEvent event) {
        finish();
    }

}
