package com.milavo.nongsutong.util.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu location fix with address, in bd09ll coordinates. The fix reaches the listener on the
 * main thread; a fix that comes before setListener is kept and handed over there.
 */
public class BaiduLocationUtil {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClient locationClient;
    private OnReceiveLocationListener listener;
    private BDLocation pendingLocation;

    public BaiduLocationUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Configures the location client for one high-accuracy fix with address and starts it.
     */
    public void initLocation() {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(0);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(location);
                    }
                });
            }
        });
        locationClient.start();
    }

    public void setListener(OnReceiveLocationListener listener) {
        this.listener = listener;
        if (listener != null && pendingLocation != null) {
            BDLocation location = pendingLocation;
            pendingLocation = null;
            listener.onReceiveLocation(location);
        }
    }

    /** Runs on the main thread. */
    private void deliver(BDLocation location) {
        locationClient.stop();
        if (listener != null) {
            listener.onReceiveLocation(location);
        } else {
            pendingLocation = location;
        }
    }

    public interface OnReceiveLocationListener {
        void onReceiveLocation(BDLocation location);
    }
}
