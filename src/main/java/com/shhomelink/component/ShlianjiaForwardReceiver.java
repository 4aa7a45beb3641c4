package com.shhomelink.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydetec.loader2.PMF;

/**
 * The host's side of the shhomelink plug-in's notifications: a notification the plug-in posts names this
 * receiver, and its tap is handed on to the plug-in (loaded first when it is not yet) as the plug-in's forward
 * broadcast, with all the notification's extras, for the plug-in's ForwardReceiver.
 */
public class ShlianjiaForwardReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PMF.loadPlugin("shhomelink");
        Intent forward = new Intent("com.shhomelink.component.ACTION_FORWARD_BROADCAST");
        forward.setPackage(context.getPackageName());
        forward.putExtras(intent);
        context.sendBroadcast(forward);
    }
}
