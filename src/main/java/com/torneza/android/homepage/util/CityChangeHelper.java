/*
 * Switches the app's current city by short name. It records the previous city id, stores a new
 * CityInfo built from the matching city config, resyncs the per-city network keys, and then posts
 * a ChangeCityEvent from a new background thread.
 */
package com.torneza.android.homepage.util;

import android.content.Context;

import com.torneza.android.MyApplication;
import com.torneza.middlewarelibrary.bean.CityInfo;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.event.ChangeCityEvent;

/**
 * 城市切换辅助类
 * <p>
 *可适用其他模块切换城市功能，独立于首页
 */
public class CityChangeHelper {

    /**
     * 切换城市
     * 更新城市信息、ApiPrefix、QueryMap 并发送切换城市事件
     *
     * @param mContext
     * @param cityShortName
     */
    public void switchCity(final Context mContext, String cityShortName, int cityId) {

        //保存上一次城市id
        CityConfigCacheHelper.getInstance().saveLastCityId();

        //更新CityInfo、CityConfig并更新apiPrefix及queryMap
        updateCityInfo(cityShortName);

        //切换城市后通知其它界面需要改变
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The id is read back from the city cache after updateCityInfo has returned, and
                // the event is posted off the caller's thread.
                PluginEventBus.post(new ChangeCityEvent(String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityId())));

            }
        }).start();
    }


    /**
     * 更新城市信息
     *
     * @param cityShortName
     */
    private void updateCityInfo(String cityShortName) {
        //更新CityInfo
        SingleCityConfig config = CityConfigCacheHelper.getInstance().selectCityByName(cityShortName);
        // cityShortName must match a configured city, because the looked-up config is dereferenced
        // directly; its id is stored as a string.
        MyApplication.getInstance().sharedPreferencesFactory.saveCityInfo(new CityInfo(config.getCityName(), String
                .valueOf(config.getCityId()), config.getLongitude(), config.getLatitude(), config.getHomeUrl()));

        //更新ApiPrefix及QueryMap
        MidInitDataHelper.getInstance().syncCityKeys();
    }
}
