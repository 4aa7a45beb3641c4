// Stand-in for the Baidu location SDK's LocationClient: each request is answered on the main thread with the
// device's own last known fix (android.location.LocationManager, GPS first, then network) as a fix of that type
// with its latitude and longitude, or with "no fix" (TypeServerError) while the device has none; once per start
// and then every scan span while started, as the real client repeats its answers.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation answer = new BDLocation();
            answer.setLocType(BDLocation.TypeServerError);
            LocationManager manager = (LocationManager) device().getSystemService(Context.LOCATION_SERVICE);
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location fix = gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (fix != null) {
                answer.setLocType(gps != null ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
                answer.setLatitude(fix.getLatitude());
                answer.setLongitude(fix.getLongitude());
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(answer);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /** The running application, whose LocationManager is the device's (a client kept from an earlier start holds an older context). */
    private Context device() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return context;
        }
    }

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

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }
}
