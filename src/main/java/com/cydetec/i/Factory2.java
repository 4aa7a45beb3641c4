package com.cydetec.i;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydetec.loader2.PMF;

import org.json.JSONArray;

/**
 * Host side of the activity and service hooks that {@link PluginFramework} binds. Plug-in
 * components here are ordinary components of the app: they keep their own context, the hooks have
 * nothing to add, and a start the caller makes itself is left to the caller (false).
 */
public final class Factory2 {

    private Factory2() {
    }

    public static Context createActivityContext(Activity activity, Context newBase) {
        return newBase;
    }

    public static void handleActivityCreateBefore(Activity activity, Bundle savedInstanceState) {
    }

    public static void handleActivityCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void handleActivityDestroy(Activity activity) {
    }

    public static void handleRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    public static void handleServiceCreate(Service service) {
    }

    public static void handleServiceDestroy(Service service) {
    }

    public static boolean startActivity(Activity activity, Intent intent) {
        return false;
    }

    public static boolean startActivity(Context context, Intent intent, String plugin, String activity, int process, boolean download) {
        return PMF.startActivity(context, intent, plugin, activity, process);
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        return false;
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        return false;
    }

    public static JSONArray fetchPlugins(String name) {
        return PMF.fetchPlugins(name);
    }
}
