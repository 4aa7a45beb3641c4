/*
 * Listens to the accelerometer between start and stop and calls the listener when the acceleration
 * beyond gravity passes a threshold, at most once per second. setOnShakeListener can be called
 * before or after start; readings that arrive while no listener is set are dropped.
 */
package com.torneza.middlewarelibrary.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells a listener when the phone is shaken (a strong, short acceleration), while started.
 */
public class ShakeUtil implements SensorEventListener {
    /**
     * In m/s² above Earth gravity.
     */
    private static final float SHAKE_THRESHOLD = 15f;
    private static final long MIN_INTERVAL_MS = 1000;

    public interface OnShakeListener {
        void onShake(SensorEvent se);
    }

    private final SensorManager mSensorManager;
    private OnShakeListener mListener;
    private long mLastShake;

    public ShakeUtil(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mListener = listener;
    }

    public void start() {
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Magnitude minus gravity: a phone lying still gives about 0, and a reading of (20, 5, 5)
        // gives about 21.2 - 9.8 = 11.4, which is below the threshold.
        double g = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // mLastShake starts at 0, so the first shake always passes the interval check.
        if (g > SHAKE_THRESHOLD && now - mLastShake > MIN_INTERVAL_MS && mListener != null) {
            mLastShake = now;
            mListener.onShake(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
