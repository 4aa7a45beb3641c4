/*
 * Static facade that plug-in code calls to reach host features through reflective Method handles.
 * PluginFramework looks these up on a class of the same name loaded through the host class loader
 * and stores them in ProxyFactory1Var and ProxyFactory2Var. Each method first checks
 * PluginFramework.mHostInitialized and returns null or false, or does nothing, when the host is
 * not ready. Reflection failures are printed and yield the same default. fetchPlugins and
 * fetchPlugin turn the host's JSONArray into PluginInfo objects.
 */
package com.cydetec.i;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Factory {

    /**
     * Plug-in description parsed from one host JSON object; ver, low and high are plain ints.
     */
    public static final class PluginInfo {
        public String name;
        public int ver;
        public int low;
        public int high;
        public String path;

        void fromJSON(JSONObject jo) {
            // optString and optInt do not throw, so missing keys give an empty string or 0 instead
            // of failing.
            name = jo.optString("name");
            low = jo.optInt("low");
            high = jo.optInt("high");
            ver = jo.optInt("ver");
            path = jo.optString("path");
        }

        @Override
        public String toString() {
            // path is left out of this text.
            return "name=" + name + " low=" + low + " high=" + high + " ver=" + ver;
        }
    }

    /**
     * Asks the host for a service binder exposed by the named plug-in. The result is cast to
     * IBinder, and only the three reflection exceptions are caught.
     */
    public static final IBinder query(String pluginName, String svcName) {
        IBinder binder = null;
        if (!PluginFramework.mHostInitialized) {
            return binder;
        }
        try {
            // null is passed as the receiver because the host methods are invoked as static
            // methods.
            binder = (IBinder) ProxyFactory1Var.query.invoke(null, pluginName, svcName);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            // InvocationTargetException wraps whatever the host method itself threw; it is printed
            // and the binder stays null.
            e1.printStackTrace();
        }
        return binder;
    }

    /**
     * Returns the named plug-in's Context from the host, or null when the host is not ready or the
     * call fails.
     */
    public static final Context queryPluginContext(String pluginName) {
        Context c = null;
        if (!PluginFramework.mHostInitialized) {
            return c;
        }
        try {
            c = (Context) ProxyFactory1Var.queryPluginContext.invoke(null, pluginName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * A new instance of a plug-in class, made by the host; null when the host is not ready or the
     * call failed.
     */
    public static final Object queryObject(String pluginName, String className) {
        Object o = null;
        // queryObject is bound as an optional method in PluginFramework, so its handle can be null
        // even after host init; the extra check covers that.
        if (!PluginFramework.mHostInitialized || ProxyFactory1Var.queryObject == null) {
            return o;
        }
        try {
            o = ProxyFactory1Var.queryObject.invoke(null, pluginName, className);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return o;
    }

    public static final boolean startActivityForResult(Activity activity, Intent i, int requestCode,
                                                       String pluginName, String clsName, int process) {
        boolean ret = false;
        // Same optional-handle guard as queryObject; false means no start was made through the
        // host.
        if (!PluginFramework.mHostInitialized || ProxyFactory1Var.startActivityForResult == null) {
            return ret;
        }
        try {
            ret = (boolean) ProxyFactory1Var.startActivityForResult.invoke(null, activity, i, requestCode, pluginName, clsName, process);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Starts a plug-in activity through the host; reqCode is forwarded as the host method's final
     * int argument.
     */
    public static final boolean startActivity(Context c, Intent i, String pluginName, String clsName, int reqCode) {
        boolean ret = false;
        if (!PluginFramework.mHostInitialized) {
            return ret;
        }
        try {
            ret = (boolean) ProxyFactory1Var.startActivity.invoke(null, c, i, pluginName, clsName, reqCode);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the ComponentName the host resolves for the plug-in activity, or null.
     */
    public static final ComponentName loadPluginActivity(Intent intent,
                                                         String aPluginPkgName, String aActivityName, int aFlags) {
        ComponentName cm = null;
        if (!PluginFramework.mHostInitialized) {
            return cm;
        }
        try {
            cm = (ComponentName) ProxyFactory1Var.loadPluginActivity
                    .invoke(null, intent, aPluginPkgName, aActivityName, aFlags);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return cm;
    }

    /**
     * Same as loadPluginActivity, but for a plug-in service and without an Intent.
     */
    public static final ComponentName loadPluginService(
            String aPluginPkgName, String aName, int aFlags) {
        ComponentName cm = null;
        if (!PluginFramework.mHostInitialized) {
            return cm;
        }
        try {
            cm = (ComponentName) ProxyFactory1Var.loadPluginService.invoke(null, aPluginPkgName, aName, aFlags);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return cm;
    }

    /**
     * Returns the Uri the host gives for the plug-in provider, or null.
     */
    public static final Uri loadPluginProvider(
            String aPluginPkgName, String aName, int aFlags) {
        Uri providerUri = null;
        if (!PluginFramework.mHostInitialized) {
            return providerUri;
        }
        try {
            providerUri = (Uri) ProxyFactory1Var.loadPluginProvider.invoke(null, aPluginPkgName, aName, aFlags);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return providerUri;
    }

    public static final List<PluginInfo> fetchPlugins() {
        List<PluginInfo> lsArray = null;
        if (!PluginFramework.mHostInitialized) {
            return lsArray;
        }

        JSONArray jArray = null;
        try {
            // This is the same host method fetchPlugin uses, called here with an empty name.
            jArray = (JSONArray) ProxyFactory2Var.fetchPlugins.invoke(null, "");
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }
        // A null result from the host, or a failed call, returns null rather than an empty list.
        if (jArray == null) {
            return lsArray;
        }

        try {
            lsArray = new ArrayList<PluginInfo>();
            for (int i = 0; i < jArray.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object; that
                // exception is caught below.
                JSONObject jo = jArray.getJSONObject(i);
                PluginInfo collect = new PluginInfo();
                collect.fromJSON(jo);
                lsArray.add(collect);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // One bad entry discards the partly built list and returns null.
            return null;
        }
        return lsArray;
    }

    public static final PluginInfo fetchPlugin(String pluginName) {
        PluginInfo info = null;
        if (!PluginFramework.mHostInitialized) {
            return info;
        }

        JSONArray jArray = null;
        try {
            // The host is queried with the name itself, and the loop below still keeps only an
            // exact name match.
            jArray = (JSONArray) ProxyFactory2Var.fetchPlugins.invoke(null, pluginName);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }
        if (jArray == null) {
            return info;
        }

        try {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jo = jArray.getJSONObject(i);
                // A fresh PluginInfo is built for each element, so a returned match is never
                // overwritten.
                info = new PluginInfo();
                info.fromJSON(jo);
                // TextUtils.equals is case-sensitive and treats two nulls as equal; the first
                // match wins.
                if (TextUtils.equals(info.name, pluginName)) {
                    return info;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // No match returns null, the same result as a host failure.
        return null;
    }

    /**
     * Hands an event name and argument to the host's post method; dropped silently before host
     * init.
     */
    public static void post(String event, Object arg) {
        if (!PluginFramework.mHostInitialized) {
            return;
        }
        try {
            ProxyFactory1Var.post.invoke(null, event, arg);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the named plug-in for the given event names through the host; unregister below
     * mirrors it with the same guard.
     */
    public static void register(String pluginName, String[] events) {
        if (!PluginFramework.mHostInitialized) {
            return;
        }
        try {
            ProxyFactory1Var.register.invoke(null, pluginName, events);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void unregister(String pluginName, String[] events) {
        if (!PluginFramework.mHostInitialized) {
            return;
        }
        try {
            ProxyFactory1Var.unregister.invoke(null, pluginName, events);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
