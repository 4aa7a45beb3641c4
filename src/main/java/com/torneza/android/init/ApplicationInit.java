package com.torneza.android.init;

import android.app.Application;
import android.os.Handler;

import com.torneza.common.abtest.MyABTestConfig;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.push.IPushHelper;
import com.torneza.push.MainPushHelper;
import com.torneza.middlewarelibrary.bean.CityInfo;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.statistics.AnalyticsSdkDependencyImpl;
import com.cydetec.NHBisnessHelper;
import com.cydetec.common.abtest.ABTestApiClient;
import com.cydetec.ShBisnessHelper;
import com.cydetec.i.Factory;
import com.cydetec.plugin.lianjiaim.IMPluginEvents;
import com.cydetec.sdk.analytics.AnalyticsSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Application's part of the start. The city list is read on a worker thread and handed to the
 * callback; then {@link InitHelper#APP_INIT_DONE} goes to InitHelper's handler. The business
 * plug-ins ship inside this app, so loading them runs their Entry through the framework and posts the
 * second (sh plug-in) and third (new-house plug-in) stage messages.
 */
class ApplicationInit {
    private static boolean imageLoaderReady;
    private final Application application;
    private final ApplicationInitCallBack callBack;
    private final ISharedPreferencesFactory sharedPreferencesFactory;
    private final Handler handler;

    ApplicationInit(Application application, ApplicationInitCallBack callBack,
                    ISharedPreferencesFactory sharedPreferencesFactory, Handler handler) {
        this.application = application;
        this.callBack = callBack;
        this.sharedPreferencesFactory = sharedPreferencesFactory;
        this.handler = handler;
    }

    /**
     * Reads the city list off the main thread; APP_INIT_DONE follows once the callback has it.
     * Outside the main process (isAgree false) the list is still read, so every process knows
     * the cities.
     */
    void initInBackground(boolean isAgree) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callBack.setCityData(loadCityData());
                handler.sendEmptyMessage(InitHelper.APP_INIT_DONE);
            }
        }, "app-init").start();
    }

    /**
     * Work that must run on the calling (main) thread: the current city is restored, the analytics
     * and A/B test SDKs are set up with the host's dependencies (the screens read the flags through
     * AbTestHelper), the IM plug-in (which ships inside the app) hears the IM settings, and IM is
     * given the push helper that turns a pushed type and url into the screen to open (before any
     * sign-in logs IM in).
     */
    void initAll(boolean isAgree) {
        // Once a process: the loader sets Picasso's one singleton.
        if (!imageLoaderReady) {
            LJImageLoader.getInstance().init(application);
            imageLoaderReady = true;
        }
        if (isAgree && sharedPreferencesFactory != null) {
            CityConfigCacheHelper.getInstance().initCurrentCity(sharedPreferencesFactory);
        }
        AnalyticsSdk.init(application, new AnalyticsSdkDependencyImpl());
        ABTestApiClient.init(application, new MyABTestConfig());
        IMPluginEvents.register(application);
        IMProxy.init(Collections.<IPushHelper>singletonList(new MainPushHelper()));
    }

    /**
     * Loads the shipped plug-ins through the framework once the Application has started (so a
     * screen reached by a deep link finds the sh plug-in initialised), records how that went and
     * wakes the stages that wait for them.
     */
    void loadBusinessPlugins() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ShBisnessHelper.setPluginStatus(statusOf(Factory.queryPluginContext("shhomelink")));
                handler.sendEmptyMessage(InitHelper.SECOND_LEVEL_TASK);
                NHBisnessHelper.setPluginStatus(statusOf(Factory.queryPluginContext("newhouse")));
                handler.sendEmptyMessage(InitHelper.THIRD_LEVEL_TASK);
            }
        });
    }

    private static InitFlag.PluginStatus statusOf(Object pluginContext) {
        return pluginContext != null ? InitFlag.PluginStatus.LOADED : InitFlag.PluginStatus.FAILED;
    }

    private List<CityInfo> loadCityData() {
        List<CityInfo> cities = new ArrayList<>();
        AllCityConfig all = CityConfigCacheHelper.getInstance().loadAllCityConfig();
        if (all != null && all.getList() != null) {
            for (SingleCityConfig config : all.getList()) {
                cities.add(new CityInfo(config.getCityName(), String.valueOf(config.getCityId()),
                        config.getLongitude(), config.getLatitude(), config.getHomeUrl()));
            }
        }
        return cities;
    }
}
