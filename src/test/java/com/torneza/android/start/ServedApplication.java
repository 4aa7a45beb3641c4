package com.torneza.android.start;

import android.content.Context;

import com.cydetec.stub.server.ApiServer;
import com.framework.component.config.ServiceConfig;
import com.torneza.android.MyApplication;

/**
 * The program's own Application, pointed at the API stand-in before it starts: the stand-in server
 * is started once per run and holds none of another test's writes; the host's debug base-URL setting (the preferences that DebugOptionUtil
 * keeps), the plug-in's API host (ServiceConfig) and the SDKs' base-URL settings name it before the
 * app reads them.
 */
public class ServedApplication extends MyApplication {
    private static ApiServer server;
    /** The last test's Application, still on the process-wide event bus. */
    private static MyApplication last;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = new ApiServer();
            server.start();
        }
        return server;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // what other tests of the run (in any order) saved, followed or asked stays with them
        server().reset();
        base.getSharedPreferences("base_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_debug_option_enable", true)
                .putString("pref_debug_base_url", server().baseUrl())
                .commit();
        ServiceConfig.setApiHost(server().baseUrl());
        // The SDKs' own services (IM, image upload, push binding, A/B flags, dig events, the chat's AVOS cloud, map search).
        for (String sdk : new String[]{"im", "image", "push", "abtest", "dig", "avos", "map"}) {
            System.setProperty("cydetec." + sdk + ".base_url", server().baseUrl());
        }
        // a new process has no Application of the last test on its bus: it would log in again, and push
        // again, at each sign-in of this one
        if (last != null) {
            com.cydetec.i.eventbus.PluginEventBus.unregister(last);
        }
        last = this;
        // nor the last tests' screens, parts and views, which would each answer this one's events (a resumed home
        // has every earlier test's channel list fetch its home page again)
        java.util.Map<Object, ?> subscribers = org.robolectric.util.ReflectionHelpers.getField(org.greenrobot.eventbus.EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new java.util.ArrayList<>(subscribers.keySet())) {
            if (subscriber instanceof android.app.Activity || subscriber instanceof android.app.Fragment
                    || subscriber instanceof android.support.v4.app.Fragment || subscriber instanceof android.view.View) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
            }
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
            // the start's init (which hands the A/B SDK, the analytics and the plug-ins their Application), made once per
            // process, for this Application again; the A/B SDK's client with none of the last test's interceptors
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.android.init.InitHelper.class, "instance", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.cydetec.common.abtest.internal.ABTestApi.class, "sABTestHttpClientBuilder", new okhttp3.OkHttpClient.Builder());
            // the plug-in's signed-in user, kept in memory, and its API proxies (with that user's token and the first
            // test's city) and the API that holds one: a new process has none until it reads its preferences
            com.cydetec.sh.android.application.AppApplication.loginInfo = null;
            com.cydetec.sh.android.application.BaseApplication.User = null;
            org.robolectric.util.ReflectionHelpers.setStaticField(com.framework.net.MyHttpProxy.class, "proxy", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.framework.net.LoginHttpProxy.class, "proxy", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.dev.framework.componet.FrameworkApplication.class, "httpProxy", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.framework.net.api.LJApi.class, "api", null);
            // the IM SDK, set up once a process at the first sign-in (for that user, on that test's files), and the IM
            // plug-in's handler that opened it: neither is there yet, and the last test's are off the event bus
            Object im = org.robolectric.util.ReflectionHelpers.getStaticField(com.cydetec.sdk.im.IMManager.class, "mInstance");
            if (im != null && org.robolectric.util.ReflectionHelpers.getField(im, "mIMEventDispatcher") != null) {
                org.robolectric.util.ReflectionHelpers.<com.cydetec.sdk.im.IMEventDispatcher>getField(im, "mIMEventDispatcher").unregister();
            }
            org.robolectric.util.ReflectionHelpers.setStaticField(com.cydetec.sdk.im.IMManager.class, "mInstance", null);
            Object imEvents = org.robolectric.util.ReflectionHelpers.getStaticField(com.cydetec.plugin.lianjiaim.IMPluginEvents.class, "sInstance");
            if (imEvents != null) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(imEvents);
            }
            org.robolectric.util.ReflectionHelpers.setStaticField(com.cydetec.plugin.lianjiaim.IMPluginEvents.class, "sInstance", null);
            // the owners' list keeps its tab fragments in a static cache until a list screen is destroyed
            com.cydetec.sh.android.ownerscenter.fragment.OwnerHouseListFragmentFactory.fragmentCache.clear();
            // the host home's cache (its last tab, the user's houses), made once per process, on this test's preferences
            org.robolectric.util.ReflectionHelpers.setStaticField(com.torneza.android.homepage.data.HomePageCaCheHelper.class, "appContext", base);
            org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.torneza.android.homepage.data.HomePageCaCheHelper$SingletonHolder"), "instance",
                    org.robolectric.util.ReflectionHelpers.callConstructor(com.torneza.android.homepage.data.HomePageCaCheHelper.class,
                            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context.class, base)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // nineoldandroids' animations of the main thread: one the last test left running (its next frame cleared with
        // the looper) would keep the frame loop from starting again, so no animation would run
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // A phone's windows start in touch mode (a list then selects no row of its own and stays at its top),
        // Robolectric's in key mode: the program runs as on a phone.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        super.attachBaseContext(base);
        // the current city, read from the preferences of the Application that made the helper: this one's (once it has them)
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.util.ReflectionHelpers.loadClass(getClassLoader(),
                "com.torneza.middlewarelibrary.config.CityConfigCacheHelper$SingletonHolder"), "INSTANCE",
                org.robolectric.util.ReflectionHelpers.callConstructor(com.torneza.middlewarelibrary.config.CityConfigCacheHelper.class));
    }
}
