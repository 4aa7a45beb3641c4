package com.cydetec.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.cydetec.env.LogUtils;

/**
 * Ends the persistent process that RestartController asked to restart; the sticky CoreService
 * brings it back, with the plug-ins loaded afresh.
 */
public class RestartService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logError("lt0000", "RestartService restart");
        stopSelf();
        Process.killProcess(Process.myPid());
        return START_NOT_STICKY;
    }
}
