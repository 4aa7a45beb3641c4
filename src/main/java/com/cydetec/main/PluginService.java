package com.cydetec.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service of the persistent process: keeps the app context for CoreStartHandler and has it start
 * CoreService.
 */
public class PluginService extends Service {
    static Context sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = getApplicationContext();
        new CoreStartHandler().sendEmptyMessage(0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
