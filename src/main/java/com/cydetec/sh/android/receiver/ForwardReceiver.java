/*
 * Re-broadcasts an incoming broadcast under a different action chosen by its forward_type string
 * extra, copying every extra across unchanged; only the two known type values produce a new
 * broadcast, and anything else is dropped.
 */
package com.cydetec.sh.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 按 forward_type 转发广播的接收器
 */
public class ForwardReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String forwardType = intent.getStringExtra("forward_type");
        // A null or empty forward_type ends handling without sending anything.
        if (!TextUtils.isEmpty(forwardType)) {
            switch (forwardType){
                case "house_card":
                    Intent intent2 = new Intent();
                    // putExtras copies all extras of the incoming intent, forward_type included,
                    // so listeners of either target action receive the same data.
                    intent2.putExtras(intent);
                    intent2.setAction("com.shhomelink.component.ACTION_HOUSE_STATUS_BROADCAST");
                    context.sendBroadcast(intent2);
                    break;
                case "push":
                    Intent intent3 = new Intent();
                    intent3.putExtras(intent);
                    intent3.setAction("com.cydetec.sh");
                    context.sendBroadcast(intent3);
                    break;
                default:
                    break;
            }
        }
    }
}
