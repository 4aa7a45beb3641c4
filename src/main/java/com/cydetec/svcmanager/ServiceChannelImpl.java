/*
 * Binder-side registry of named services. getService checks binders added through addService first
 * and falls back to ServiceFactory's predefined ones, so an added binder overrides a predefined
 * service of the same name. Null names and null binders are ignored, and the ConcurrentHashMap
 * lets binder threads call in at the same time.
 */
package com.cydetec.svcmanager;

import android.os.IBinder;

import com.cydetec.svcmanager.creators.IServiceChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service channel itself, living in the process of the service provider: added binders first,
 * then the services ServiceFactory predefines.
 */
class ServiceChannelImpl extends IServiceChannel.Stub {
    /**
     * The single instance that ServiceProvider hands out.
     */
    static final ServiceChannelImpl sServiceChannelImpl = new ServiceChannelImpl();

    private final Map<String, IBinder> mServices = new ConcurrentHashMap<String, IBinder>();

    @Override
    public IBinder getService(String name) {
        if (name == null) {
            return null;
        }
        IBinder service = mServices.get(name);
        if (service != null) {
            return service;
        }
        return ServiceFactory.getService(name);
    }

    @Override
    public void addService(String name, IBinder service) {
        if (name == null || service == null) {
            return;
        }
        mServices.put(name, service);
    }

    @Override
    public void removeService(String name) {
        if (name != null) {
            mServices.remove(name);
        }
    }
}
