package com.torneza.android.init;

import android.app.Application;
import android.os.Handler;

import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.bean.CityInfo;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.common.abtest.MyABTestConfig;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.push.IPushHelper;
import com.torneza.middlewarelibrary.statistics.AnalyticsSdkDependencyImpl;
import com.torneza.push.MainPushHelper;
import com.cydetec.NHBisnessHelper;
import com.cydetec.ShBisnessHelper;
import com.cydetec.common.abtest.ABTestApiClient;
import com.cydetec.plugin.lianjiaim.IMPluginEvents;
import com.cydetec.sdk.analytics.AnalyticsSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Application's part of the start. The city list is read on a worker thread and handed to the
 * callback; then {@link InitHelper#APP_INIT_DONE} goes to InitHelper's handler. The business
 * plug-ins ship inside this app, so loading them only marks them loaded and posts the second
 * (sh plug-in) and third (new-house plug-in) stage messages.
 */
class ApplicationInit {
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
     * Work that must run on the calling (main) thread: the current city is restored, then the
     * analytics and A/B test SDKs are set up with the host's dependencies, and the IM plug-in
     * (which ships inside the app) hears the IM settings before any login opens the IM.
     */
    void initAll(boolean isAgree) {
        if (isAgree && sharedPreferencesFactory != null) {
            CityConfigCacheHelper.getInstance().initCurrentCity(sharedPreferencesFactory);
        }
        AnalyticsSdk.init(application, new AnalyticsSdkDependencyImpl());
        ABTestApiClient.init(application, new MyABTestConfig());
        IMPluginEvents.register(application);
        IMProxy.init(Collections.<IPushHelper>singletonList(new MainPushHelper()));
    }

    /** Marks the shipped plug-ins loaded and wakes the stages that wait for them. */
    void loadBusinessPlugins() {
        ShBisnessHelper.setPluginStatus(InitFlag.PluginStatus.LOADED);
        handler.sendEmptyMessage(InitHelper.SECOND_LEVEL_TASK);
        NHBisnessHelper.setPluginStatus(InitFlag.PluginStatus.LOADED);
        handler.sendEmptyMessage(InitHelper.THIRD_LEVEL_TASK);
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
