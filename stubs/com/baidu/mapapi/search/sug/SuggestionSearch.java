// Stand-in for the Baidu map search SDK's SuggestionSearch: only the members this app calls; it asks android.location.Geocoder.
package com.baidu.mapapi.search.sug;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions for a keyword in a city, looked up with the platform Geocoder
 * ("city + keyword"). The lookup never blocks the caller, and the listener is answered on the
 * main thread.
 */
public class SuggestionSearch {

    private static final int MAX_RESULTS = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** One geocoder per search object. */
    final Geocoder geocoder;
    private OnGetSuggestionResultListener listener;
    private volatile boolean destroyed;

    private SuggestionSearch(Context context) {
        geocoder = new Geocoder(context);
    }

    /**
     * Like the SDK, it takes no context: the application's is used.
     */
    public static SuggestionSearch newInstance() {
        return new SuggestionSearch(applicationContext());
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts one lookup. Returns false (and answers nothing) when the keyword is empty or the
     * search was destroyed.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || TextUtils.isEmpty(option.mKeyword)) {
            return false;
        }
        final String query = (option.mCity == null ? "" : option.mCity) + option.mKeyword;
        final String keyword = option.mKeyword;
        if (Build.VERSION.SDK_INT >= 33) {
            // Asynchronous form: the platform answers on its own thread.
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer(addresses, keyword);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null, keyword);
                }
            });
        } else {
            // The blocking form runs on a worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocationName(query, MAX_RESULTS);
                    } catch (IOException | IllegalArgumentException e) {
                        // No service or no network: answered as no suggestions.
                    }
                    answer(addresses, keyword);
                }
            }).start();
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void answer(List<Address> addresses, String keyword) {
        final List<SuggestionResult.SuggestionInfo> infos = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName()
                        : !TextUtils.isEmpty(address.getAddressLine(0)) ? address.getAddressLine(0) : keyword;
                info.city = address.getLocality();
                info.district = address.getSubLocality();
                if (address.hasLatitude() && address.hasLongitude()) {
                    info.pt = new LatLng(address.getLatitude(), address.getLongitude());
                }
                infos.add(info);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetSuggestionResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetSuggestionResult(new SuggestionResult(infos));
                }
            }
        });
    }

    /**
     * The SDK keeps the context given at its initialisation; this stand-in reads the running
     * application instead.
     */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
