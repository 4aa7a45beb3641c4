/*
 * Lazily created, process-wide Application instance for the plugin, bound to a given context
 * outside the platform's normal Application creation. The constructor invokes Application's
 * non-public attach(Context) by reflection. If that throws, it falls back to attachBaseContext.
 */
package com.cydetec.plugin.shhomelink;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 
 * 插件Application单例，通过反射调用attach绑定传入的context。
 *
 */
public class PluginApplication extends Application {

    public static PluginApplication sApplicaton = null;

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static PluginApplication getInstance(Context applicationContext) {
        if (sApplicaton == null) {
            sApplicaton = new PluginApplication(applicationContext);
        }

        return sApplicaton;
    }

    private PluginApplication(Context applicationContext) {
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            // 一定要设置为true
            attach.setAccessible(true);
            attach.invoke(this, applicationContext);
        } catch (Exception e) {
            Log.e("PluginApplication", "", e);
            attachBaseContextIfNeeded(applicationContext);
        }
    }

    private void attachBaseContextIfNeeded(Context applicationContext) {
        // ContextWrapper throws if a base context is set twice, so this check skips the call when
        // one is already attached.
        if (getBaseContext() == null) {
            attachBaseContext(applicationContext);
        }
    }
}
