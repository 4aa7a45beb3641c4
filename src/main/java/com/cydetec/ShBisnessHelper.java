/*
 * Static helpers for the Shanghai plugin launch its home activity through Factory and read or
 * write the plugin's load state in the application's InitFlag.
 */
package com.cydetec;

import android.app.Activity;
import android.content.Intent;

import com.torneza.android.MyApplication;
import com.torneza.android.init.InitFlag;
import com.cydetec.i.Factory;

/**
 * 上海插件的静态调用辅助方法，提供调用该插件的一些方法
 */

public class ShBisnessHelper {

    public static final int SHANGHAI_CITY_ID = 310000;
    public static final int SUZHOU_CITY_ID = 320500;

    public static boolean isGotoShPage() {
        return true;
    }

    public static void startShActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Factory receives the plugin name, the fully qualified home activity class name and
        // Integer.MIN_VALUE as given; setFlags replaces any earlier flags, so the intent carries
        // only FLAG_ACTIVITY_CLEAR_TASK.
        Factory.startActivity(activity, intent, "shhomelink", "com.cydetec.sh.android.activity.HomeActivity", Integer.MIN_VALUE);
    }

    public static synchronized void setPluginStatus(InitFlag.PluginStatus status) {
        MyApplication.getInstance().getInitHelper().getInitFlag().setShPluginStatus(status);
    }

    /**
     * These status methods lock ShBisnessHelper's class, which is a different lock from
     * NHBisnessHelper's, so the two plugins' status calls do not block each other.
     */
    public static synchronized boolean isPluginIdle() {
        return MyApplication.getInstance().getInitHelper().getInitFlag().getShPluginStatus() == InitFlag.PluginStatus.IDLE;
    }

    public static synchronized boolean isPluginLoaded() {
        return MyApplication.getInstance().getInitHelper().getInitFlag().getShPluginStatus() == InitFlag.PluginStatus.LOADED;
    }

}
