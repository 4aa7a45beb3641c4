/*
 * Wraps one Baidu LocationClient built from the application context, so the client does not keep
 * an Activity alive. Listeners go straight to the client. Option changes, start and stop share one
 * lock, so each isStarted check and the action after it happen together. Setting an option stops a
 * running client, so a caller must call start again afterwards. The default option is built on
 * first request and then reused.
 */
package com.torneza.middlewarelibrary.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client: listeners, options and start/stop.
 */
public class LocationService {
    private final LocationClient mClient;
    /**
     * Guards each isStarted-then-start or isStarted-then-stop sequence, so two threads cannot both
     * start or both stop the client.
     */
    private final Object mLock = new Object();
    private LocationClientOption mDefaultOption;

    public LocationService(Context context) {
        mClient = new LocationClient(context.getApplicationContext());
    }

    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        mClient.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            mClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * Returns false on a null option and leaves the client as it was.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        synchronized (mLock) {
            // A running client is stopped here and not restarted, so the new option only takes
            // effect after the next start().
            if (mClient.isStarted()) {
                mClient.stop();
            }
            mClient.setLocOption(option);
        }
        return true;
    }

    /** High accuracy, bd09ll coordinates, with the address, located once. */
    public LocationClientOption getDefaultLocationClientOption() {
        // The same object is returned on every later call, so changes a caller makes to it show up
        // for every other caller.
        if (mDefaultOption == null) {
            mDefaultOption = new LocationClientOption();
            mDefaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mDefaultOption.setCoorType("bd09ll");
            mDefaultOption.setScanSpan(0);
            mDefaultOption.setIsNeedAddress(true);
            mDefaultOption.setOpenGps(true);
        }
        return mDefaultOption;
    }

    public void start() {
        synchronized (mLock) {
            // The isStarted check makes repeated start() calls harmless; stop() below does the
            // same for stopping.
            if (!mClient.isStarted()) {
                mClient.start();
            }
        }
    }

    public void stop() {
        synchronized (mLock) {
            if (mClient.isStarted()) {
                mClient.stop();
            }
        }
    }
}
