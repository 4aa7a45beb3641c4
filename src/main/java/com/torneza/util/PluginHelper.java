/*
 * Starts activities that live in plugin modules by passing a module name and an activity class
 * name to Factory.startActivity, with Integer.MIN_VALUE as the last argument in every call. Most
 * helpers fix the module to "newhouse" and route through launchModuleActivity, which nests an
 * optional Bundle under the "intentData" extra. The string constants name the target activity and
 * fragment classes. openSubwayMap fills a bundle with city, line and coordinate values before
 * launching the subway map screen.
 */
package com.torneza.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.cydetec.i.Factory;

public class PluginHelper {

    /**
     * Uses the class's fully qualified name and an empty intent, so no "intentData" extra is sent,
     * unlike the other launch paths.
     */
    public static void launchActivityClass(Context context, Class<?> aClass) {
        Factory.startActivity(context, new Intent(), module, aClass.getName(), Integer.MIN_VALUE);
    }

    public static void launchNewhouseActivity(final Context context, final String activityName) {
        launchActivity(context, module, activityName);
    }

    /**
     * The module parameter hides the static module field, so any module can be targeted here.
     */
    public static void launchActivity(final Context context, final String module, final String activityName) {
        launchModuleActivity(context, module, activityName, null);
    }

    public static void launchNewhouseActivityWithBundle(Context context, String activityName, Bundle bundle) {
        launchModuleActivity(context, module, activityName, bundle);
    }

    public static void launchModuleActivity(Context context, String module, String activityName, Bundle bundle) {
        Intent intent = new Intent();
        // Set even when bundle is null, in which case the extra holds null.
        intent.putExtra("intentData", bundle);
        Factory.startActivity(context, intent, module, activityName, Integer.MIN_VALUE);
    }

    public final static String module = "newhouse";
    public final static String followListActivity = "com.torneza.android.newhouse.NewHouseFollowListActivity";
    public final static String seeRecordAllActivity = "newhouse.android.MySeeRecordAllActivity";
    public final static String subwayMapActivity = "com.torneza.android.map.NewHouseMapShowBySubwayActivity";
    public final static String detailActivity = "com.torneza.android.newhouse.NewHouseDetailActivity";
    public final static String topicListActivity = "com.torneza.android.newhouse.NewHouseTopicListActivity";
    public final static String listActivity = "com.torneza.android.newhouse.NewHouseListActivity";
    public final static String priceTopicActivity = "newhouse.android.NewHousePriceTopicActivity";
    public final static String mainActivity = "newhouse.android.NewHouseMainActivity";
    public static final String messageListActivity = "newhouse.android.NewhouseMessageListActivity";
    public final static String mainHomeFragment = "newhouse.android.NewHouseMainHomeFragment";
    public final static String myCommentFragment = "newhouse.android.NewHouseMyCommentFragment";
    public final static String seeRecordFragment = "newhouse.android.NewhouseSeeRecordFragment";

    private static final String subwayLineIdKey = "subway_line_id";
    private static final String baiduSubwayLineIdKey = "baidu_subway_line_id";
    private static final String isFromSugKey = "is_from_sug";

    /**
     * Writes into the caller's bundle when one is given, or into a new one otherwise. Keys already
     * in it are kept unless they share a name with the ones below. The receiving screen must read
     * the exact key strings used here, some from private constants and some literals.
     */
    public static void openSubwayMap(BaseActivity context, String cityId, @NonNull String name, @NonNull String subway_line_id, @NonNull String baidu_subway_line_id, double LATITUDE, double LONGITUDE, boolean is_from_sug, Bundle bundle){
        if (bundle == null){
            bundle = new Bundle();
        }

        bundle.putString("cityId", cityId);
        bundle.putString("name", name);
        bundle.putString(subwayLineIdKey, subway_line_id);
        bundle.putString(baiduSubwayLineIdKey, baidu_subway_line_id);
        bundle.putDouble("LATITUDE", LATITUDE);
        bundle.putDouble("LONGITUDE", LONGITUDE);
        bundle.putBoolean(isFromSugKey,is_from_sug);
        launchModuleActivity(context, PluginHelper.module, PluginHelper.subwayMapActivity, bundle);
    }

    public static void openSubwayMapAndFinish(BaseActivity activity, String cityId, @NonNull String name, @NonNull String subway_line_id, @NonNull String baidu_subway_line_id, double LATITUDE, double LONGITUDE, boolean is_from_sug, Bundle bundle){
        openSubwayMap(activity, cityId, name, subway_line_id, baidu_subway_line_id, LATITUDE, LONGITUDE, is_from_sug, bundle);
        // Finishes only after the launch call returns, so the current screen closes once the map
        // has been requested.
        activity.finish();
    }
}
