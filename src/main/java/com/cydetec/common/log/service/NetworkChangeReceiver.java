/*
 * Reacts to connectivity broadcasts by asking UploadManager to check for log files not yet
 * uploaded, but only for CONNECTIVITY_ACTION while a network is connected.
 */
package com.cydetec.common.log.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydetec.common.log.upload.UploadManager;

/**
 * Checks for pending log files once the device is connected again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && isNetConnect(context)) {
            UploadManager.getInstance().checkUnuploadFile();
        }
    }

    public static boolean isNetConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected, so the check
        // is skipped rather than failing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
