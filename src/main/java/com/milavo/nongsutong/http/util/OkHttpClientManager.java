/*
 * Sends form POSTs through one shared OkHttpClient and hands the results back on the main thread.
 * postEnAsyn builds the form from the params, optionally packing them with the stored token into
 * one DES3-encoded field, and enqueues the call. OkHttp's thread reads the body, decodes it when
 * encoding was used, and parses it into the type the ResultCallback subclass declares. On the main
 * thread, onBefore runs once the request is built, then onResponse or onError, then onAfter.
 * HttpsDelegate swaps the client's socket factory for calls made after it.
 */
package com.milavo.nongsutong.http.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.app.HZHApplication;
import com.milavo.nongsutong.http.security.DES3;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The one OkHttp client of the app. postEnAsyn posts the params, with the stored login token, as
 * one DES3-encoded JSON form field "param", and hands the DES3-decoded body to the callback on the
 * main thread.
 */
public class OkHttpClientManager {

    private static OkHttpClientManager mInstance;
    /**
     * Shared by all requests and changed in place by HttpsDelegate, so its trust settings apply to
     * every later call.
     */
    private final OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper; every callback is posted through it when the current thread is
     * another one.
     */
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * Synchronized so that two threads calling it first at the same time cannot build two clients.
     */
    private static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * Posts params to url. With flag true (every caller) the params plus "token" go as JSON,
     * DES3-encoded, in the form field "param", and the response body is DES3-decoded; with flag
     * false each param is a plain form field and the body is used as it is.
     */
    public static void postEnAsyn(String url, Map<String, String> params, ResultCallback callback, boolean flag) {
        getInstance().postAsyn(url, params, callback, flag);
    }

    public static HttpsDelegate getHttpsDelegate() {
        return new HttpsDelegate();
    }

    /**
     * The form is built on the caller's thread; only the network call and the response parsing run
     * on OkHttp's thread.
     */
    private void postAsyn(String url, Map<String, String> params, final ResultCallback callback, final boolean flag) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        try {
            // Iterated untyped: some list screens put Integer values into the raw map.
            JSONObject json = new JSONObject();
            if (params != null) {
                // Entries with a null key or value are dropped rather than sent, and toString
                // turns a number such as 20 into "20".
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        continue;
                    }
                    if (flag) {
                        json.put(entry.getKey().toString(), entry.getValue().toString());
                    } else {
                        builder.add(entry.getKey().toString(), entry.getValue().toString());
                    }
                }
            }
            if (flag) {
                // Put after the params, so a param named token is replaced by the stored one;
                // params {page: 1} become {"page":"1","token":"…"} before encoding.
                json.put("token", getToken());
                LogUtil.e("url:" + url + ",param:" + json);
                builder.add("param", DES3.encode(json.toString()));
            }
        } catch (Exception e) {
            sendFailedCallback(null, e, callback);
            return;
        }
        final Request request = new Request.Builder().url(url).post(builder.build()).build();
        // For a caller off the main thread, onBefore is posted ahead of any result, because
        // results are posted later through the same Handler.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request);
            }
        });
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failedRequest, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is read before the status check so the stream is consumed either
                    // way. A non-2xx status then becomes an IOException that is routed to onError.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    if (flag) {
                        body = DES3.decode(body);
                    }
                    LogUtil.e("url:" + request.urlString() + ",response:" + body);
                    // A String callback gets the text unparsed. Any other type goes through Gson,
                    // so a body that does not match that type, such as plain text, fails here and
                    // reaches onError.
                    final Object result = callback.mType == String.class ? body : mGson.fromJson(body, callback.mType);
                    sendSuccessCallback(request, result, callback);
                } catch (Exception e) {
                    sendFailedCallback(request, e, callback);
                }
            }
        });
    }

    /**
     * Returns an empty string when the application context is not yet set or no user or token is
     * stored, so the token key is always present in the JSON.
     */
    private static String getToken() {
        if (HZHApplication.getContext() == null) {
            return "";
        }
        UserInfoEntity userInfo = SpUtils.getInstance().getUserInfo();
        return userInfo == null || userInfo.token == null ? "" : userInfo.token;
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    private void sendSuccessCallback(final Request request, final Object result, final ResultCallback callback) {
        runOnMain(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                // An exception from onResponse, a JSONException included, goes to onError with the
                // same request, and onAfter still runs once.
                try {
                    callback.onResponse(result);
                } catch (Exception e) {
                    callback.onError(request, e);
                }
                callback.onAfter();
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // Runs at once when already on the main thread, so for a main-thread caller onBefore, and
        // any early failure, run inside postEnAsyn itself.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mDelivery.post(runnable);
        }
    }

    /**
     * Makes the client trust only the certificates in a raw resource.
     */
    public static class HttpsDelegate {

        /**
         * Each certificate in the resource is stored under the alias ca0, ca1 and so on, so a file
         * with three certificates yields ca0 to ca2.
         */
        public void setTrustCertificates(int rawResId) {
            Context context = HZHApplication.getContext();
            InputStream in = null;
            try {
                in = context.getResources().openRawResource(rawResId);
                Collection<? extends Certificate> certificates = CertificateFactory.getInstance("X.509").generateCertificates(in);
                if (certificates.isEmpty()) {
                    throw new IllegalArgumentException("no certificate in raw resource " + rawResId);
                }
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore, so only the resource's certificates
                // end up in it.
                keyStore.load(null, null);
                int index = 0;
                for (Certificate certificate : certificates) {
                    keyStore.setCertificateEntry("ca" + index++, certificate);
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                // Replaces the factory on the shared client, so every request made afterwards uses
                // the new trust.
                getInstance().mOkHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
            } catch (Exception e) {
                // A missing or unreadable certificate keeps the default trust; start-up goes on.
                LogUtil.e("setTrustCertificates failed, default trust kept: " + e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * The type argument T (the type of onResponse's argument) is read from the subclass's
     * ResultCallback&lt;T&gt; supertype: String gets the decoded body, any other type is parsed
     * from it with Gson.
     */
    public static abstract class ResultCallback<T> {

        /**
         * Resolved once per callback instance at construction, from the type argument the subclass
         * declares.
         */
        private final Type mType;

        public ResultCallback() {
            mType = getResponseType(getClass());
        }

        private static Type getResponseType(Class<?> clazz) {
            // Walks up to the class whose direct superclass is ResultCallback, so a deeper
            // subclass still finds the type argument declared at that level.
            while (clazz != null && clazz.getSuperclass() != ResultCallback.class) {
                clazz = clazz.getSuperclass();
            }
            if (clazz != null && clazz.getGenericSuperclass() instanceof ParameterizedType) {
                Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
                // A type variable, as in an anonymous class created inside a generic method, falls
                // back to String; new ResultCallback<UpdateAppInfoEntity>() {} yields
                // UpdateAppInfoEntity.class.
                if (type instanceof Class || type instanceof ParameterizedType) {
                    return type;
                }
            }
            return String.class;
        }

        public void onBefore(Request request) {
        }

        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        /**
         * Runs on the main thread; anything it throws is passed to onError.
         */
        public abstract void onResponse(T response) throws JSONException;
    }
}
