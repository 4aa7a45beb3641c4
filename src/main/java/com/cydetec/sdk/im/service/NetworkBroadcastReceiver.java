/*
 * Turns connectivity changes and the service's own sync broadcast into a config refetch, but only
 * while the device reports a connection.
 */
package com.cydetec.sdk.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.NetworkUtil;

class NetworkBroadcastReceiver extends BroadcastReceiver {

    final IMService imService;

    NetworkBroadcastReceiver(IMService service) {
        this.imService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The literal must equal IMService.SYNC_MSG_ACTION. The sync broadcast is also checked for
        // connectivity, so it does nothing while offline.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) || "com.cydetec.sdk.im.SYNC_MSG".equals(action)) {
            Logg.d(IMService.TAG, "onNetworkChanged");
            if (NetworkUtil.isConnected(context)) {
                Logg.d(IMService.TAG, "Network recovery!");
                imService.syncMsgConfig();
            }
        }
    }
}
