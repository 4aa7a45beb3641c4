/*
 * Runs as an unbound Android service that logs screen on and off events received through ScreenAPI
 * and lazily owns one RestartController. onCreate registers for both screen events. onStartCommand
 * builds and initializes the controller only when none exists yet. The sticky return value asks
 * the system to recreate the service after its process is killed.
 */
package com.cydetec.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cydetec.common.api.ScreenAPI;
import com.cydetec.common.api.ScreenAPI.IScreenOffListener;
import com.cydetec.common.api.ScreenAPI.IScreenOnListener;
import com.cydetec.env.LogUtils;

public class CoreService extends Service implements IScreenOffListener,IScreenOnListener {

    private static final String TAG = "CoreService";

    private RestartController mRestartController;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface, so the service is driven only by start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logInfo("lt0000", "CoreService onCreate");
        ScreenAPI.registerScreenOn(this);
        ScreenAPI.registerScreenOff(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The null check keeps one controller and one receiver registration across repeated start
        // requests.
        if (mRestartController == null) {
            mRestartController = new RestartController(getApplicationContext());
            mRestartController.init();
        }
        return Service.START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleScreenOff(Intent intent) {
        LogUtils.logInfo("lt0000", "handleScreenOff");
    }

    @Override
    public void handleScreenOn(Intent intent) {
        LogUtils.logInfo("lt0000", "handleScreenOn");
    }
}
