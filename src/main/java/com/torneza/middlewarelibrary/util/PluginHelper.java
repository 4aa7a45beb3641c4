/*
 * Launches screens of another module by passing a context, an Intent, a module name and a target
 * class name to Factory.startActivity. The overloads funnel into startActivityInModuleWithBundle,
 * which fills in the default module name and a null Bundle when the caller gives none. That method
 * then wraps the Bundle under a single "intentData" extra. The public constants are target class
 * names in string form. openNewHouseMap shows how a screen's arguments are packed: it fills a
 * Bundle with fixed keys and sends it to the subway map class.
 */
package com.torneza.middlewarelibrary.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.cydetec.i.Factory;

/**
 * startActivity帮助工具类
 */

public class PluginHelper {

    /**
     * The default module name used by every overload that takes no module argument.
     */
    public static final String moduleName = "newhouse";

    public static final String followListActivityClass = "com.torneza.android.newhouse.NewHouseFollowListActivity";

    public static final String mySeeRecordAllActivityClass = "newhouse.android.MySeeRecordAllActivity";

    public static final String subwayMapActivityClass = "com.torneza.android.map.NewHouseMapShowBySubwayActivity";

    public static final String detailActivityClass = "com.torneza.android.newhouse.NewHouseDetailActivity";

    public static final String topicListActivityClass = "com.torneza.android.newhouse.NewHouseTopicListActivity";

    public static final String listActivityClass = "com.torneza.android.newhouse.NewHouseListActivity";

    public static final String priceTopicActivityClass = "newhouse.android.NewHousePriceTopicActivity";

    public static final String mainActivityClass = "newhouse.android.NewHouseMainActivity";

    public static final String messageListActivityClass = "newhouse.android.NewhouseMessageListActivity";

    public static final String mainHomeFragmentClass = "newhouse.android.NewHouseMainHomeFragment";

    public static final String myCommentFragmentClass = "newhouse.android.NewHouseMyCommentFragment";

    public static final String seeRecordFragmentClass = "newhouse.android.NewhouseSeeRecordFragment";


    /**
     * Bundle keys written by openNewHouseMap, alongside literal keys such as "cityId" and "name".
     */
    private static final String subwayLineIdKey = "subway_line_id";
    private static final String baiduSubwayLineIdKey = "baidu_subway_line_id";
    private static final String isFromSugKey = "is_from_sug";

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent();
        // Unlike the other overloads, this one sets no intentData extra, and it takes the class
        // name from cls.getName(), for example "a.b.C".
        Factory.startActivity(context, intent, moduleName,  cls.getName(), Integer.MIN_VALUE);
    }

    public static void startActivityByName(Context context, String cls) {
        startActivityInModule(context, moduleName, cls);
    }

    public static void startActivityInModule(Context context, String moduleName, String cls) {
        startActivityInModuleWithBundle(context, moduleName, cls, null);
    }

    public static void startActivityWithBundle(Context context, String cls, Bundle intentData) {
        startActivityInModuleWithBundle(context, moduleName, cls, intentData);
    }

    public static void startActivityInModuleWithBundle(Context context, String moduleName, String cls, Bundle intentData) {
        Intent intent = new Intent();
        // The Bundle is nested under the single "intentData" key rather than merged into the
        // Intent, so the receiver has to unpack that key; a null bundle is passed through as
        // given.
        intent.putExtra("intentData", intentData);
        Factory.startActivity(context, intent, moduleName, cls, Integer.MIN_VALUE);
    }


    /**
     * 新房地铁路线进入
     *
     * @param activity
     * @param cityId
     * @param title
     * @param subwayLineId
     * @param subwayOldLineIdForBaidu
     * @param longitude
     * @param latitude
     * @param isFromSug
     * @param extras
     */
    public static void openNewHouseMap(BaseActivity activity, String cityId, @NonNull String title,
                                       @NonNull String subwayLineId, @NonNull String subwayOldLineIdForBaidu,
                                       double longitude, double latitude, boolean isFromSug, Bundle extras) {
        // A caller's Bundle is written into directly, so any of its entries with the same keys are
        // overwritten and it still carries these values afterwards.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString("cityId", cityId);
        extras.putString("name", title);
        extras.putString(subwayLineIdKey, subwayLineId);
        extras.putString(baiduSubwayLineIdKey, subwayOldLineIdForBaidu);
        // Latitude and longitude go under upper-case literal keys, while the line ids and the sug
        // flag use the private key constants.
        extras.putDouble("LATITUDE", latitude);
        extras.putDouble("LONGITUDE", longitude);
        extras.putBoolean(isFromSugKey, isFromSug);
        startActivityInModuleWithBundle(activity, PluginHelper.moduleName, PluginHelper.subwayMapActivityClass, extras);
    }

    /**
     * 新房地铁路线进入后关闭当前界面
     *
     * @param activity
     * @param cityId
     * @param title
     * @param subwayLineId            地铁线路id
     * @param subwayOldLineIdForBaidu 百度地图用的地铁线路id
     * @param longitude
     * @param latitude
     * @param isFromSug
     * @param extras
     */
    public static void openNewHouseMapAndFinish(BaseActivity activity, String cityId, @NonNull String title,
                                                @NonNull String subwayLineId, @NonNull String subwayOldLineIdForBaidu,
                                                double longitude, double latitude, boolean isFromSug, Bundle extras) {
        openNewHouseMap(activity, cityId, title, subwayLineId, subwayOldLineIdForBaidu, longitude, latitude, isFromSug, extras);
        // The map launch is requested first and the current screen is finished afterwards, so
        // starting the map does not depend on this activity staying open.
        activity.finish();
    }
}
