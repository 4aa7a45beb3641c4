package com.cydetec.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

/**
 * Environment of the plug-in loader: the host callbacks and the process names the host gives at
 * start. PMF reads them.
 */
public final class PluginEnv {

    /**
     * Callbacks the host hands to the loader.
     */
    public interface IPluginManagerHost {
        /** A class the host supplies itself for a plug-in, or null for the normal lookup. */
        Class<?> fixedClass(String className);

        Uri coreProcessUri();

        Uri pluginProcessUri(int index);

        IBinder bindPluginService(Context context, String pkgName, String svcName);

        void handleStartActivityLeave(Context context);

        void handleAllocActivity();

        void handleDestroyActivity();

        void handleReleaseBinder();

        InputStream openLatestInputFile(Context context, String fileName);

        void addIntentVerifyData(Intent opticalIntent);

        boolean isValidIntent(Intent opticalIntent);

        Collection<String> pluginCerts();

        HostAppInfo appInfo(String libPath, String createPath, String jarPath);

        void ipcSet(String name, String value);

        String ipcGet(String name, String defVal);

        Map<String, ?> ipcGetAll();
    }

    /**
     * Paths and version of the host app, as the host reports them.
     */
    public static final class HostAppInfo {
        public final String libPath;
        public final String version;
        public final String build;
        public final String createPath;
        public final String jarPath;

        public HostAppInfo(String libPath, String version, String build, String createPath, String jarPath) {
            this.libPath = libPath;
            this.version = version;
            this.build = build;
            this.createPath = createPath;
            this.jarPath = jarPath;
        }
    }

    static IPluginManagerHost sHost;
    static String sHostProcessName;
    static String sUIProcessName;
    static String sPersistProcessName;

    private PluginEnv() {
    }

    public static void init(IPluginManagerHost host, String hostProcessName, String uiProcessName,
                            String persistProcessName) {
        sHost = host;
        sHostProcessName = hostProcessName;
        sUIProcessName = uiProcessName;
        sPersistProcessName = persistProcessName;
    }

    public static IPluginManagerHost getHost() {
        return sHost;
    }

    public static String getHostProcessName() {
        return sHostProcessName;
    }

    public static String getUIProcessName() {
        return sUIProcessName;
    }

    public static String getPersistProcessName() {
        return sPersistProcessName;
    }
}
