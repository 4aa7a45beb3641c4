/*
 * Classifies connectivity on each broadcast as 0 (none), 1 (available but not Wi-Fi) or 2 (Wi-Fi),
 * caches it in a static field and passes it to a static listener list guarded by the class lock.
 */
package com.torneza.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class NetChangeReceiver extends BroadcastReceiver {

    public interface INetChangeListener {

        public void onNetChanged(int iNetType);
    }

    /**
     * Shared by all receiver instances; addListener never adds null or a listener already present.
     */
    private static final List<INetChangeListener> listeners = new ArrayList<NetChangeReceiver.INetChangeListener>();

    public static synchronized void addListener(INetChangeListener listener, boolean callBackNow) {
        if (listener != null && !listeners.contains(listener)) {
            if (callBackNow) {
                // Reports the cached type, which stays 0 until the first broadcast arrives.
                listener.onNetChanged(networkType);
            }
            listeners.add(listener);
        }
    }

    public static synchronized void addListener(INetChangeListener listener) {
        addListener(listener, false);
    }

    public static synchronized void removeListener(INetChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private static int networkType;

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();

        int iNetType = Tools.isNetworkAvailable(context) ? DeviceUtil.isWifi(context) ? 2 : 1 : 0;
        networkType = iNetType;
        synchronized (NetChangeReceiver.class) {
            // Iterates over a copy, so a listener that removes itself during its callback does not
            // disturb the loop.
            for (INetChangeListener l : new ArrayList<INetChangeListener>(listeners)) {
                if (l != null) {
                    l.onNetChanged(iNetType);
                }
            }
        }
    }

}
