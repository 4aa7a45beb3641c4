/*
 * Receives push broadcasts and hands each one, with its context, straight to the PushAction
 * singleton, which does all the handling.
 */
package com.cydetec.sh.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.module.push.PushAction;

/**
 * 推送广播接收器
 */
public class MyCustomReceiver extends BroadcastReceiver {
    private static final String TAG = "MyCustomReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAction.getInstance().onReceive(context, intent);
    }
}
