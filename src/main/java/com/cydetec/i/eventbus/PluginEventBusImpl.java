package com.cydetec.i.eventbus;

import android.os.Binder;

/**
 * The event-bus service a plug-in answers for {@link PluginEventBus#getsEventBusServiceName()}.
 * Plug-ins here share the app's class loader and EventBus, so events reach them without crossing
 * this binder.
 */
public class PluginEventBusImpl extends Binder {
    private static final String DESCRIPTOR = "com.cydetec.i.eventbus.PluginEventBus";

    public PluginEventBusImpl() {
        attachInterface(null, DESCRIPTOR);
    }
}
