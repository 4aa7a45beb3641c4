/*
 * Registers itself with the accelerometer at game rate as soon as it is built, and calls onShake
 * when the acceleration, with gravity taken off the z axis only, is over 15 m/s² and more than one
 * second has passed since the last shake; unregisterSensor stops the readings and drops the
 * listener, so late events call nothing.
 */
package com.framework.component.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hears the phone being shaken through the accelerometer.
 */
public class ShakeListener implements SensorEventListener {

    /**
     * The phone was shaken.
     */
    public interface OnShakeListener {
        void onShake();
    }

    private static final float SHAKE_THRESHOLD = 15f;
    private static final long MIN_INTERVAL_MS = 1000;

    private final SensorManager sensorManager;
    private OnShakeListener listener;
    private long lastShake;

    public ShakeListener(Context context, OnShakeListener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // Lying face up at rest, z reads about 9.81 and becomes about 0; a reading of (10, 12,
        // 9.81) then gives sqrt(100 + 144 + 0) ≈ 15.6, which is above 15.
        float z = event.values[2] - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // lastShake starts at 0, so the first strong reading always counts.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && now - lastShake > MIN_INTERVAL_MS) {
            lastShake = now;
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
