// Stand-in for the Baidu location SDK's LocationClient: hands on to android.location (LocationManager, Geocoder).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * start() takes the newest last known location of the enabled providers the option allows, or else
 * asks them for updates on the main looper; the fix's names come from Geocoder.getFromLocation(lat,
 * lng, 1) when the option asks for an address. Each registered listener then gets onReceiveLocation
 * on the main thread. Without a fix (no provider on, no permission, or none within 30 s) the
 * listeners get a BDLocation with no names and coordinates 0. With a scan span under
 * 1000 ms one result is given per start(); otherwise updates go on until stop().
 */
public class LocationClient {
    private static final long FIX_TIMEOUT_MS = 30000;
    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean updating;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopUpdates();
            report(failure());
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.openGps && option.locationMode != LocationClientOption.LocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location best = null;
        List<String> enabled = new ArrayList<>();
        for (String provider : providers) {
            try {
                if (!lm.isProviderEnabled(provider)) {
                    continue;
                }
                enabled.add(provider);
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider on this device
            }
        }
        boolean single = option.scanSpan < 1000;
        if (best != null) {
            onFix(best);
            if (single) {
                return;
            }
        }
        for (String provider : enabled) {
            try {
                lm.requestLocationUpdates(provider, single ? 0 : option.scanSpan, 0, updates, Looper.getMainLooper());
                updating = true;
            } catch (SecurityException | IllegalArgumentException e) {
                // as above
            }
        }
        if (best == null) {
            if (updating) {
                mainHandler.postDelayed(timeout, FIX_TIMEOUT_MS);
            } else {
                report(failure());
            }
        }
    }

    public void stop() {
        started = false;
        stopUpdates();
    }

    private void stopUpdates() {
        mainHandler.removeCallbacks(timeout);
        if (updating) {
            updating = false;
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
        }
    }

    private void onFix(Location location) {
        mainHandler.removeCallbacks(timeout);
        if (option.scanSpan < 1000) {
            stopUpdates();
        }
        final BDLocation fix = new BDLocation();
        fix.setLatitude(location.getLatitude());
        fix.setLongitude(location.getLongitude());
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            report(fix);
            return;
        }
        final Geocoder geocoder = geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    fillNames(fix, addresses);
                    report(fix);
                }

                @Override
                public void onError(String errorMessage) {
                    report(fix);
                }
            });
        } else {
            // The blocking lookup may go to the network, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        fillNames(fix, geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1));
                    } catch (IOException | IllegalArgumentException e) {
                        // no names
                    }
                    report(fix);
                }
            }).start();
        }
    }

    /**
     * The Geocoder every client of this application uses for names (one per application object);
     * a test reaches it to set results, e.g. shadowOf(LocationClient.geocoder(app)).setFromLocation(list).
     */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    private static void fillNames(BDLocation fix, List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address a = addresses.get(0);
        fix.setProvince(a.getAdminArea());
        fix.setCity(a.getLocality());
        fix.setDistrict(a.getSubLocality());
        fix.setStreet(a.getThoroughfare());
        fix.setStreetNumber(a.getSubThoroughfare());
    }

    private static BDLocation failure() {
        return new BDLocation();
    }

    /** Hands the result to the listeners on the main thread, unless stop() came first. */
    private void report(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
