/*
 * Stores search-history JSON strings in one private SharedPreferences file, with one key and one
 * save/get pair per search category. Each call fetches the preferences again from the application
 * instance, so the class holds no state of its own.
 */
package com.module.search;

import android.content.SharedPreferences;

import com.cydetec.sh.android.application.AppApplication;

public class SearchHistoryCache {

    public static final String searchPrefsName = "sh_cydetec_new_search_house_cache";
    public static final String secondHouseKey = "second_house_cache";
    public static final String newHouseKey = "new_house_cache";
    public static final String rentHouseKey = "rent_house_cache";
    public static final String tradeKey = "trade_cache";
    public static final String schoolHouseKey = "school_house_cache";
    /**
     * Kept private, unlike the other keys, so community history is reached only through
     * saveCommunity and getCommunity.
     */
    private static final String communityKey = "community_cache";

    private static SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE. Every key below lives in this one file, so the key names
        // must stay distinct.
        return AppApplication.getInstance().getSharedPreferences(
                searchPrefsName, 0);
    }

    public static boolean saveSecondHouse(String json) {
        // commit writes synchronously and returns false if the write fails, so the caller waits
        // until the data is on disk.
        return getPrefs().edit().putString(secondHouseKey, json)
                .commit();
    }

    public static String getSecondHouse() {
        // Returns an empty string when the key was never written.
        return getPrefs().getString(secondHouseKey, "");
    }

    public static boolean saveNewHouse(String json) {
        return getPrefs().edit().putString(newHouseKey, json)
                .commit();
    }

    public static String getNewHouse() {
        return getPrefs().getString(newHouseKey, "");
    }

    public static boolean saveRentHouse(String json) {
        return getPrefs().edit().putString(rentHouseKey, json)
                .commit();
    }

    public static String getRentHouse() {
        return getPrefs().getString(rentHouseKey, "");
    }

    public static boolean saveTrade(String json) {
        return getPrefs().edit().putString(tradeKey, json).commit();
    }

    public static String getTrade() {
        return getPrefs().getString(tradeKey, "");
    }

    public static boolean saveSchoolHouse(String json) {
        return getPrefs().edit().putString(schoolHouseKey, json)
                .commit();
    }

    public static String getSchoolHouse() {
        return getPrefs().getString(schoolHouseKey, "");
    }

    public static boolean saveCommunity(String json) {
        return getPrefs().edit().putString(communityKey, json)
                .commit();
    }

    public static String getCommunity() {
        return getPrefs().getString(communityKey, "");
    }
}
