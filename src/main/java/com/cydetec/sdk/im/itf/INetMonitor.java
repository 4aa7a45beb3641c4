package com.cydetec.sdk.im.itf;

/**
 * Marks the IM facade as following the network state: IMService's NetworkBroadcastReceiver restarts
 * the message sync whenever the device gets connected again.
 */
public interface INetMonitor {
}
