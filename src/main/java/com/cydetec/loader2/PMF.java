package com.cydetec.loader2;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.cydetec.i.PluginFramework;
import com.cydetec.loader.PluginEnv;
import com.cydetec.main.PluginService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Host side of the plug-in framework. The plug-ins ship inside this app, so their classes come
 * from the app's own class loader: nothing is downloaded or loaded from dex files. A plug-in is
 * loaded on first use by calling its {@code com.cydetec.plugin.<name>.Entry.create} when it has
 * one, and its activities start as ordinary activities of the app.
 * <p>
 * The static methods named like those of {@code com.cydetec.i.Factory} are what the facade
 * forwards to: {@link #callAttach()} binds the facade to this class through {@link HostClassLoader}.
 */
public final class PMF {
    private static final String TAG = "PMF";

    /** Name the host registers its own event subscribers under. */
    public static final String HOST_NAME = "main";

    /** Package prefix of a plug-in's Entry class: com.cydetec.plugin.NAME.Entry. */
    private static final String ENTRY_PREFIX = "com.cydetec.plugin.";

    /** The plug-ins built into this app. */
    static final String[] BUILTIN_PLUGINS = {"shhomelink", "newhouse", "lianjiaim"};

    /** Sent when a plug-in file lands in the plug-in folder; RestartController (core service) acts on it. */
    static final String ACTION_NEW_PLUGIN = "com.cydetec.loader2.ACTION_NEW_PLUGIN";

    private static Application sApplication;
    private static ClassLoader sHostLoader;
    static PluginWatcher sWatcher;

    /** Loaded plug-ins by name; the value is the plug-in's binder, null when it has no Entry. */
    private static final Map<String, IBinder> sLoaded = new HashMap<String, IBinder>();

    private PMF() {
    }

    public static void init(Application application) {
        sApplication = application;
        sHostLoader = new HostClassLoader(PMF.class.getClassLoader());
        // Downloaded plug-ins go to the files dir's "plugins" folder (FileUtils.getPluginRootPath);
        // the built-in ones have none, so it is made here for the watcher to watch.
        File dir = new File(application.getFilesDir(), "plugins");
        dir.mkdirs();
        if (sWatcher == null) {
            sWatcher = new PluginWatcher(new PluginWatcher.IFileUpdateListener() {
                @Override
                public void onFileUpdated(File file) {
                    onPluginFileUpdated(file);
                }
            });
            sWatcher.start(dir);
        }
        // The persistent process's plug-in service, which has CoreService (restart control) started.
        application.startService(new Intent(application, PluginService.class));
    }

    /**
     * A plug-in file was written: tells the restart control of the new plug-in. Its name up to
     * the first dot is the plug-in's; one already loaded in this process needs a restart.
     */
    static void onPluginFileUpdated(File file) {
        String name = file.getName();
        int dot = name.indexOf('.');
        boolean loaded = isPluginLoaded(dot > 0 ? name.substring(0, dot) : name);
        LocalBroadcastManager.getInstance(sApplication).sendBroadcast(
                new Intent(ACTION_NEW_PLUGIN).putExtra("persist_need_restart", loaded));
    }

    /**
     * Marks the host initialised: binds the framework facade of this process to the host.
     */
    public static void callAttach() {
        PluginFramework.init(HOST_NAME, sHostLoader);
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    /**
     * Loads a plug-in once. A plug-in with an Entry class gets its Entry.create called with the
     * host context and the host class loader; any other plug-in only resolves classes from the
     * app. Returns false when the Entry exists but fails.
     */
    public static synchronized boolean loadPlugin(String pluginName) {
        if (TextUtils.isEmpty(pluginName)) {
            return false;
        }
        if (sLoaded.containsKey(pluginName)) {
            return true;
        }
        IBinder binder = null;
        Class<?> entry = findClass(ENTRY_PREFIX + pluginName + ".Entry");
        if (entry != null) {
            try {
                Method create = entry.getDeclaredMethod("create", Context.class, ClassLoader.class, IBinder.class);
                binder = (IBinder) create.invoke(null, sApplication, sHostLoader, null);
            } catch (Throwable e) {
                Log.e(TAG, "load plugin " + pluginName + " failed", e);
                return false;
            }
        }
        sLoaded.put(pluginName, binder);
        return true;
    }

    public static synchronized boolean isPluginLoaded(String pluginName) {
        return sLoaded.containsKey(pluginName);
    }

    // ---- com.cydetec.i.Factory, host side ----

    public static IBinder query(String pluginName, String svcName) {
        if (!loadPlugin(pluginName)) {
            return null;
        }
        IBinder binder;
        synchronized (PMF.class) {
            binder = sLoaded.get(pluginName);
        }
        IPlugin plugin = IPlugin.Stub.asInterface(binder);
        if (plugin == null) {
            return null;
        }
        try {
            return plugin.query(svcName);
        } catch (RemoteException e) {
            Log.e(TAG, "query " + svcName + " failed", e);
            return null;
        }
    }

    /**
     * A new instance of the named class, which must have a public no-argument constructor, or null.
     */
    public static Object queryObject(String pluginName, String className) {
        if (!loadPlugin(pluginName)) {
            return null;
        }
        Class<?> cls = findClass(className);
        if (cls == null) {
            return null;
        }
        try {
            return cls.newInstance();
        } catch (Throwable e) {
            Log.e(TAG, "queryObject " + className + " failed", e);
            return null;
        }
    }

    /**
     * The plug-ins run inside the app, so their context is the app's.
     */
    public static Context queryPluginContext(String pluginName) {
        if (!loadPlugin(pluginName)) {
            return null;
        }
        return sApplication;
    }

    /**
     * Starts a plug-in activity as an ordinary activity of the app. The int is the process the
     * framework may pick; everything runs in this one.
     */
    public static boolean startActivity(Context context, Intent intent, String pluginName, String activityName, int process) {
        if (context == null || intent == null || !loadPlugin(pluginName)) {
            return false;
        }
        ComponentName cn = loadPluginActivity(intent, pluginName, activityName, process);
        if (cn == null) {
            return false;
        }
        intent.setComponent(cn);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode,
                                                 String pluginName, String activityName, int process) {
        if (activity == null || intent == null || !loadPlugin(pluginName)) {
            return false;
        }
        ComponentName cn = loadPluginActivity(intent, pluginName, activityName, process);
        if (cn == null) {
            return false;
        }
        intent.setComponent(cn);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /**
     * The component of a plug-in activity: the class inside the app's own package, when the class
     * exists.
     */
    public static ComponentName loadPluginActivity(Intent intent, String pluginName, String activityName, int flags) {
        return componentOf(activityName);
    }

    public static ComponentName loadPluginService(String pluginName, String serviceName, int flags) {
        return componentOf(serviceName);
    }

    /**
     * No built-in plug-in has a provider of its own; its providers are the app's.
     */
    public static Uri loadPluginProvider(String pluginName, String name, int flags) {
        return null;
    }

    /**
     * All plug-ins share the app's class loader and therefore its EventBus, so the sender's own
     * post has already reached every subscriber: nothing more is delivered here.
     */
    public static void post(String pluginName, Object event) {
    }

    /** See {@link #post}: plug-ins share one EventBus, so no routing table is kept. */
    public static void register(String pluginName, String[] events) {
    }

    public static void unregister(String pluginName, String[] events) {
    }

    /**
     * Descriptions of the built-in plug-ins ("name", "ver", "low", "high", "path"); all of them for
     * an empty name, else the one named.
     */
    public static JSONArray fetchPlugins(String pluginName) {
        JSONArray array = new JSONArray();
        for (String name : BUILTIN_PLUGINS) {
            if (!TextUtils.isEmpty(pluginName) && !pluginName.equals(name)) {
                continue;
            }
            JSONObject jo = new JSONObject();
            try {
                jo.put("name", name);
                jo.put("ver", 1);
                jo.put("low", 1);
                jo.put("high", 1);
                jo.put("path", "");
            } catch (JSONException e) {
                continue;
            }
            array.put(jo);
        }
        return array;
    }

    private static ComponentName componentOf(String className) {
        if (sApplication == null || findClass(className) == null) {
            return null;
        }
        return new ComponentName(sApplication.getPackageName(), className);
    }

    private static Class<?> findClass(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className, false, PMF.class.getClassLoader());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The class loader handed to the framework and the plug-ins. It answers the framework's host
     * facade class name (com.cydetec.i.Factory) with PMF, asks the host's fixedClass, and else loads from
     * the app.
     */
    static final class HostClassLoader extends ClassLoader {
        HostClassLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if ("com.cydetec.i.Factory".equals(name)) {
                return PMF.class;
            }
            PluginEnv.IPluginManagerHost host = PluginEnv.getHost();
            if (host != null) {
                Class<?> fixed = host.fixedClass(name);
                if (fixed != null) {
                    return fixed;
                }
            }
            return super.loadClass(name, resolve);
        }
    }
}
