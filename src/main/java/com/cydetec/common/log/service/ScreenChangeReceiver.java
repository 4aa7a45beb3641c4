/*
 * Starts an upload check when the screen turns on. One shared receiver instance is registered for
 * ACTION_SCREEN_ON, and on each such broadcast, if the network is connected, UploadManager is
 * asked to look for files not yet uploaded.
 */
package com.cydetec.common.log.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cydetec.common.log.upload.UploadManager;

public class ScreenChangeReceiver extends BroadcastReceiver {
    private static final ScreenChangeReceiver mScreenChangeReceiver =
            new ScreenChangeReceiver();

    public static void registerScreenOnReceiver(Context context) {
        if (null != context) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            context.registerReceiver(mScreenChangeReceiver, intentFilter);
        }
    }

    public static void unRegisterScreenOnReceiver(Context context) {
        if (null != context) {
            // Android throws IllegalArgumentException when this receiver isn't registered on that
            // context, so each call must pair with registerScreenOnReceiver.
            context.unregisterReceiver(mScreenChangeReceiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {//判断是否连接网络
            boolean netConnect = NetworkChangeReceiver.isNetConnect(context);
            if (netConnect) {
                UploadManager.getInstance().checkUnuploadFile();
            }
        }
    }
}
