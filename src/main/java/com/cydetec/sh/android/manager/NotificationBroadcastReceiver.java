/*
 * Broadcast receiver that hands every received intent, with its context, to PushAction's
 * handleWeiLiaoPush.
 */
package com.cydetec.sh.android.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.module.push.PushAction;

public class NotificationBroadcastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAction.getInstance().handleWeiLiaoPush(context, intent);
    }
}
