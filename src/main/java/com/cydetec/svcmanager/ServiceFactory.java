package com.cydetec.svcmanager;

import android.os.IBinder;

import com.cydetec.loader2.PluginDownLoader;

import java.util.HashMap;

/**
 * Service Factory is busy of create and initialize common service
 */
public class ServiceFactory {
    static HashMap<String, ServiceCreator> sPredefineServices
            = new HashMap<String, ServiceCreator>();

    static {
        // Runs once at class load, so the creators are set up before getService can be called.
        initServices();
    }

    /**
     * Get service with name
     * @param name Name of service that you want get
     * @return The interface of predefined names
     */
    public final static IBinder getService(String name) {
        // An unknown name returns null rather than throwing.
        ServiceCreator creator = sPredefineServices.get(name);
        if (creator == null) return null;
        // Each call delegates to the creator. The download creator below builds a new
        // PluginDownLoader every time, so callers never share an instance.
        return creator.getService();
    }

    /**
     * Do initialize of service creators, we need creator of plugin downloader.
     */
    private final static void initServices() {

        /* Initialize service creator of plugin download service
         */
        new ServiceCreator() {
            @Override
            public String getServiceName() {
                return "com.cydetec.loader2.IPluginDownload";
            }

            @Override
            public IBinder getService() {
                return new PluginDownLoader();
            }
        }.install();

    }
}
