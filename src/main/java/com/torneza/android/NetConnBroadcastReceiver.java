/*
 * Reports connectivity to a single listener held by this instance, as -1 (none), 0 (Wi-Fi) or 1
 * (other). These codes differ from NetChangeReceiver's 0/1/2.
 */
package com.torneza.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.Tools;

public class NetConnBroadcastReceiver extends BroadcastReceiver {

    public interface INetConnReceiveListener {
        void onNetConnChanged(int netType);
    }

    private INetConnReceiveListener listener;

    public NetConnBroadcastReceiver(INetConnReceiveListener listener) {
        this.listener = listener;
    }

    public void setListener(INetConnReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();

        // With no listener set the broadcast is ignored, so setListener(null) turns reporting off.
        if (listener != null) {
            if (!Tools.isNetworkAvailable(context)) {
                listener.onNetConnChanged(-1);
            } else {
                if (DeviceUtil.isWifi(context)) {
                    listener.onNetConnChanged(0);
                } else {
                    listener.onNetConnChanged(1);
                }
            }
        }
    }


}
