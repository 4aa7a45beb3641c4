/*
 * Stores map filter choices in SharedPreferences, keyed per city: each key is the given filter key
 * with the current city id string appended, so the same filter kind kept for different cities does
 * not collide. Filters are written as JSON through JsonUtil into one preferences file. A filter's
 * sign goes into a second file under the same composed key, so getFilterSign returns the sign of
 * the last non-null filter saved for that key and city. The commute filter uses a fixed key in the
 * data file.
 */
package com.torneza.android.map.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.torneza.android.MyApplication;
import com.torneza.android.map.model.CommuteFilterBean;
import com.torneza.android.map.model.FilterBean;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.JsonUtil;

public class FilterCacheUtil {

    /**
     * Preferences file that holds only filter signs, written by saveFilterSign.
     */
    private static final String FILTER_SIGN_PREFS = "sp_filter_sign";

    /**
     * Preferences file that holds the JSON filter data, both the regular and the commute entries.
     */
    private static final String FILTER_DATA_PREFS = "sp_filter_data";

    public static final String SECOND_HAND_FILTER_PREF = "pref_map_secd";//二手房地图筛选条件本地缓存
    public static final String RENT_FILTER_PREF = "pref_map_rent";//租房地图筛选条件本地缓存
    private static final String COMMUNITY_DATA_PREF = "pref_commute_data";//通勤筛选条件本地缓存

    /**
     * Returns null when no sign was ever saved for this key in the current city.
     */
    public static String getFilterSign(String filterKey) {
        return MyApplication.getInstance().getSharedPreferences(FILTER_SIGN_PREFS, Activity.MODE_PRIVATE).getString(filterKey + CityConfigCacheHelper.getInstance().getCurrentCityIdString(), null);
    }

    public static void saveFilter(String filterKey, FilterBean filterData) {
        // The data entry is written for any filterData. The sign is updated only for a non-null
        // filter, so after saving null the older sign stays in place.
        MyApplication.getInstance().getSharedPreferences(FILTER_DATA_PREFS, Activity.MODE_PRIVATE).edit().putString(filterKey + CityConfigCacheHelper.getInstance().getCurrentCityIdString(), JsonUtil.toJson(filterData)).apply();

        if (filterData != null) {
            // Passes a key that already ends with the city id, so saveFilterSign must not append
            // it again.
            saveFilterSign(filterKey + CityConfigCacheHelper.getInstance().getCurrentCityIdString(), filterData.getSign());
        }
    }

    public static FilterBean getFilter(String filterKey) {
        // Reads the same composed key that saveFilter writes; the result for a missing entry
        // depends on how JsonUtil handles a null string.
        return JsonUtil.fromJson(MyApplication.getInstance().getSharedPreferences(FILTER_DATA_PREFS, Activity.MODE_PRIVATE).getString(filterKey + CityConfigCacheHelper.getInstance().getCurrentCityIdString(), null), FilterBean.class);
    }

    /**
     * Expects a key that already includes the city id, as built by saveFilter.
     */
    private static void saveFilterSign(String filterKey, String filterSign) {
        MyApplication.getInstance().getSharedPreferences(FILTER_SIGN_PREFS, Activity.MODE_PRIVATE).edit().putString(filterKey, filterSign).apply();
    }

    public static void saveCommuteFilter(CommuteFilterBean data) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(FILTER_DATA_PREFS, Activity.MODE_PRIVATE);
        // A null commute filter is ignored, which leaves any earlier saved value in place.
        if (data != null) {
            sharedPreferences.edit().putString(COMMUNITY_DATA_PREF + CityConfigCacheHelper.getInstance().getCurrentCityIdString(), JsonUtil.toJson(data)).apply();
        }
    }

    public static CommuteFilterBean getCommuteFilter() {
        // Reads only the entry for the current city; entries saved for other cities are not
        // returned.
        return JsonUtil.fromJson(MyApplication.getInstance().getSharedPreferences(FILTER_DATA_PREFS, Activity.MODE_PRIVATE).getString(COMMUNITY_DATA_PREF + CityConfigCacheHelper.getInstance().getCurrentCityIdString(), null), CommuteFilterBean.class);
    }

}
