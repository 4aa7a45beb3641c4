package com.cydetec.loader2;

import android.os.Binder;

/**
 * The plug-in download service ("com.cydetec.loader2.IPluginDownload"). Every plug-in ships
 * inside the app, so there is nothing to download and the service takes no calls.
 */
public class PluginDownLoader extends Binder {
    private static final String DESCRIPTOR = "com.cydetec.loader2.IPluginDownload";

    public PluginDownLoader() {
        attachInterface(null, DESCRIPTOR);
    }
}
