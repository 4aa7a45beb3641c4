/*
 * Caches the filter configuration as JSON in a private SharedPreferences file. Each city gets its
 * own entry, keyed by a fixed prefix plus the current city id, so a city switch reads a different
 * entry. A lazy holder class supplies the shared instance.
 */
package com.torneza.android.rentalhouse;

import android.app.Activity;
import android.content.SharedPreferences;

import com.torneza.android.MyApplication;
import com.torneza.bean.FilterConfigData;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.DataUtil;

public class RentalHouseCacheHelper {

	private static final String PREF_NAME = "pref_rental_house";
	private static final String KEY_FILTER_DATA = "pref_rental_filter_data";

	/**
	 * Holder class for getInstance.
	 */
	private static class SingletonHolder {
		/**
		 * Created on the first getInstance call, when the holder class is initialised.
		 */
		private static final RentalHouseCacheHelper INSTANCE = new RentalHouseCacheHelper();
	}

	public static RentalHouseCacheHelper getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private DataUtil dataUtil;

	public RentalHouseCacheHelper() {
		// Needs MyApplication to be initialised, since the preferences come from its application
		// context.
		preferences = MyApplication.getInstance().getApplicationContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
		editor = preferences.edit();
		dataUtil = new DataUtil();
	}



	/**
	 * 缓存筛选数据
	 */
	public void saveFilterData(FilterConfigData data) {
		// commit writes synchronously on the calling thread. The city id read at call time is part
		// of the key.
		editor.putString(KEY_FILTER_DATA + CityConfigCacheHelper.getInstance().getCurrentCityId(), dataUtil.gson.toJson(data)).commit();
	}

	/**
	 * 从缓存中取出筛选数据
	 */
	public FilterConfigData loadFilterData() {
		// Reads the entry for whichever city is current at call time.
		String data = preferences.getString(KEY_FILTER_DATA + CityConfigCacheHelper.getInstance().getCurrentCityId(), "");
		return dataUtil.fromJson(data, FilterConfigData.class);
	}
	
}
