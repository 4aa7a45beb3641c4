package com.torneza.android.start;

import android.content.Context;

import com.cydetec.stub.server.ApiServer;
import com.framework.component.config.ServiceConfig;
import com.torneza.android.MyApplication;

/**
 * The program's own Application, pointed at the API stand-in before it starts: the stand-in server
 * is started once per run; the host's debug base-URL setting (the preferences that DebugOptionUtil
 * keeps), the plug-in's API host (ServiceConfig) and the SDKs' base-URL settings name it before the
 * app reads them.
 */
public class ServedApplication extends MyApplication {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = new ApiServer();
            server.start();
        }
        return server;
    }

    @Override
    protected void attachBaseContext(Context base) {
        base.getSharedPreferences("base_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_debug_option_enable", true)
                .putString("pref_debug_base_url", server().baseUrl())
                .commit();
        ServiceConfig.setApiHost(server().baseUrl());
        // The SDKs' own services (IM, image upload, push binding, A/B flags, dig events, the chat's AVOS cloud).
        for (String sdk : new String[]{"im", "image", "push", "abtest", "dig", "avos"}) {
            System.setProperty("cydetec." + sdk + ".base_url", server().baseUrl());
        }
        // Each test is a new process: ButterKnife's click debounce, re-enabled by a task the last test's looper
        // may never have run, starts open again.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // the database helper and the tables' stores (compare, read flags, dig events), made once per process,
            // stay on the first test's database: made anew
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.middlewarelibrary.db.DataBaseHelper.class, "instance", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.common.db.HouseCompareHelper.class, "instance", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.common.db.ReadFlagDataHelper.class, "instance", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.middlewarelibrary.statistics.db.DigActionDaoHelper.class, "sInstance", null);
            // the screen on/off receiver, registered once per process, on this Application again
            org.robolectric.util.ReflectionHelpers.setStaticField(com.cydetec.common.api.ScreenAPI.class, "sReceiverRegistered", false);
            // the IM's user settings (sync sequence, poll config), read once per process, on this test's files
            org.robolectric.util.ReflectionHelpers.setStaticField(com.cydetec.sdk.im.util.UserConfigSP.class, "mInstance", null);
            // the front-screen tracker registers with the first Application that asks for it: with this one again
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.middlewarelibrary.base.MyLifecycleCallback.class, "sInstance", null);
            // the plug-in's user preferences (its default city, the update flag), read once per process, on this test's files
            org.robolectric.util.ReflectionHelpers.setStaticField(com.cydetec.common.business.UserSharedPreferences.class, "userSharedPreferences", null);
            // the plug-ins the loader loaded for the last test's Application (a new process has loaded none)
            ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(com.cydetec.loader2.PMF.class, "sLoaded")).clear();
            // the event bus's main-thread poster waits for a delivery the last test's looper may never have run
            // (its queue is cleared between tests) and so would post nothing more: a new process has none pending
            Object poster = org.robolectric.util.ReflectionHelpers.getField(org.greenrobot.eventbus.EventBus.getDefault(), "mainThreadPoster");
            org.robolectric.util.ReflectionHelpers.setField(poster, "handlerActive", false);
            Object pending = org.robolectric.util.ReflectionHelpers.getField(poster, "queue");
            while (org.robolectric.util.ReflectionHelpers.callInstanceMethod(pending, "poll") != null) {
            }
            // the plug-in framework's activity tracking, registered once per process, on this Application again
            // and with no screens of the last test
            org.robolectric.util.ReflectionHelpers.setStaticField(com.dev.framework.componet.FrameworkApplication.class, "activitiesTracked", false);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.dev.framework.componet.ActivityManager.class, "currentActivity", null);
            ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getStaticField(com.dev.framework.componet.ActivityManager.class, "activities")).clear();
            // the host home's cache (its last tab, the user's houses), made once per process, on this test's preferences
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.android.homepage.data.HomePageCaCheHelper.class, "appContext", base);
            org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.torneza.android.homepage.data.HomePageCaCheHelper$SingletonHolder"), "instance",
                    org.robolectric.util.ReflectionHelpers.callConstructor(com.torneza.android.homepage.data.HomePageCaCheHelper.class,
                            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context.class, base)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A phone's windows start in touch mode (a list then selects no row of its own and stays at its top),
        // Robolectric's in key mode: the program runs as on a phone.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        super.attachBaseContext(base);
    }
}
