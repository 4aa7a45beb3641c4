package com.cydetec.svcmanager;

import android.os.IBinder;

/**
 * Makes one predefined service of ServiceFactory; install() registers it under its name.
 */
abstract class ServiceCreator {

    public abstract String getServiceName();

    public abstract IBinder getService();

    public final void install() {
        ServiceFactory.sPredefineServices.put(getServiceName(), this);
    }
}
