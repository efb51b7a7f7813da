package com.milavo.nongsutong.http.util;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Holds the one AsyncHttpClient the image uploads share.
 */
public class AsyncHttpClientManager {

    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }
}
