package com.cydetec.svcmanager;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Watches a service binder from another process (a binder of this process is returned as is): when it dies, BINDER_DIED_ACTION goes out with
 * the service name so that its users can fetch it again.
 */
final class ServiceWrapper {

    private ServiceWrapper() {
    }

    static IBinder factory(final Context context, final String name, final IBinder service) {
        if (service == null || context == null || service instanceof android.os.Binder) {
            return service;
        }
        try {
            service.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    service.unlinkToDeath(this, 0);
                    ServiceManager.removeService(null, name);
                    Intent intent = new Intent(ServiceManager.BINDER_DIED_ACTION);
                    intent.putExtra(ServiceManager.SERVICE_NAME_KEY, name);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }, 0);
        } catch (RemoteException e) {
            // Already dead: the caller gets it as is and the next lookup asks the channel again.
        }
        return service;
    }
}
