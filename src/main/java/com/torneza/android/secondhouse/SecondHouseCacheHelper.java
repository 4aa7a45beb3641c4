package com.torneza.android.secondhouse;

import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.bean.FilterConfigData;

/**
 * Second-hand house caches: the house filter configuration, read from the init data's
 * "search_filter" entry.
 */
public class SecondHouseCacheHelper {

    private static class SingletonHolder {
        private static final SecondHouseCacheHelper INSTANCE = new SecondHouseCacheHelper();
    }

    public static SecondHouseCacheHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 从缓存中取出筛选数据
     */
    public FilterConfigData loadFilterData() {
        return InitDataHelper.getInstance().getFilterConfig();
    }
}
