/*
 * Static helpers for the NH plugin answer two things: whether a city, given by id or taken as the
 * current one, should open the NH page, as decided by CityConfigCacheHelper's cached city config,
 * and what load state the plugin is in, read from and written to the InitFlag held by the
 * application's init helper. The three status methods synchronize on this class, so a status write
 * and a later check do not interleave.
 */
package com.cydetec;

import com.torneza.android.MyApplication;
import com.torneza.android.init.InitFlag;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

/**
 * NH 插件的静态调用辅助方法，提供针对 NH 端的相关方法
 */
public class NHBisnessHelper {
    public static boolean isGotoNHPage(String cityId) {
        CityConfigCacheHelper cityConfigCacheHelper = CityConfigCacheHelper.getInstance();
        return cityConfigCacheHelper.isCityNewHouseHome(cityId);
    }

    public static boolean isGotoNHPage() {
        CityConfigCacheHelper cityConfigCacheHelper = CityConfigCacheHelper.getInstance();
        return cityConfigCacheHelper.isCurrentCityNewHouseHome();
    }

    public static synchronized void setPluginStatus(InitFlag.PluginStatus status) {
        MyApplication.getInstance().getInitHelper().getInitFlag().setNHPluginStatus(status);
    }

    public static synchronized boolean isPluginIdle() {
        return MyApplication.getInstance().getInitHelper().getInitFlag().getNHPluginStatus() == InitFlag.PluginStatus.IDLE;
    }

    public static synchronized boolean isPluginLoaded() {
        return MyApplication.getInstance().getInitHelper().getInitFlag().getNHPluginStatus() == InitFlag.PluginStatus.LOADED;
    }
}
