/*
 * Lazily created singleton that starts init-data refreshes for the current city, taken from
 * CityConfigCacheHelper, using one of three key groups. It reads cached results back through its
 * InitDataUtil.
 */
package com.torneza.middlewarelibrary.initdata;

import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;

import java.util.Arrays;

public class MidInitDataHelper {

    private InitDataUtil initDataUtil;

    private static class SingletonHolder {
        static MidInitDataHelper instance = new MidInitDataHelper();

        private SingletonHolder() {
        }
    }

    public static MidInitDataHelper getInstance() {
        return SingletonHolder.instance;
    }

    MidInitDataHelper() {
        initDataUtil = new InitDataUtil();
    }

    public void syncAllKeys() {
        initDataUtil.refreshData(CityConfigCacheHelper.getInstance().getCurrentCityId(), Arrays.asList(InitDataFields.ALL_KEYS), false);
    }

    public void syncCityKeys() {
        initDataUtil.refreshData(CityConfigCacheHelper.getInstance().getCurrentCityId(), Arrays.asList(InitDataFields.CITY_DATA_KEYS), false);
    }

    public void syncBootKeys() {
        // The only synchronous refresh: it blocks the calling thread for the whole request, so it
        // must not run on the Android main thread.
        initDataUtil.refreshData(CityConfigCacheHelper.getInstance().getCurrentCityId(), Arrays.asList(InitDataFields.QUICK_CONFIG_KEYS), true);
    }

    public void setResponseListener(InitDataUtil.OnResponseListener responseListener) {
        initDataUtil.setResponseListener(responseListener);
    }

    public AllCityConfig getCityConfig() {
        // Parses the stored city_config_all text, sign member included, into AllCityConfig.
        return initDataUtil.getData(InitDataFields.CITY_CONFIG_ALL, AllCityConfig.class);
    }

    public String getOfficialAccounts() {
        // Returns the raw stored JSON text, or an empty string when nothing is stored.
        return initDataUtil.getString3(InitDataFields.OFFICIAL_ACCOUNTS);
    }

}
