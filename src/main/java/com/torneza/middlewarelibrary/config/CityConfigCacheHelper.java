/*
 * Finds per-city configuration in the full city list, which is the server's init data or a bundled
 * asset file until that data arrives. The chosen city is kept as JSON in a private preferences
 * file, together with an earlier city id. Selecting by id or name finds the entry and stores it as
 * current. selectCity also writes a CityInfo into the base shared preferences and can trigger a
 * city-key sync. Most feature checks read the stored current city and test one flag for exactly 1,
 * so they report false when no city has been saved.
 */
package com.torneza.middlewarelibrary.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.bean.CityInfo;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;

public class CityConfigCacheHelper {

	/**
	 * Both are created once in the constructor, and every write in this class goes through the one
	 * shared editor.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	private static final String PREF_FILE_NAME = "pref_home_page";
	private static final String PREF_KEY_CURRENT_CITY = "pref_city_config_current";
	private static final String PREF_KEY_OLD_CITY_ID = "pref_old_city_id";
	private static final String NEW_HOUSE_HOME_URL = "cydetec://newhouse/home";

	/**
	 * The JVM initializes this holder, and so builds the instance, the first time getInstance
	 * runs.
	 */
	static class SingletonHolder {
		static CityConfigCacheHelper INSTANCE = new CityConfigCacheHelper();

		private SingletonHolder() {
		}
	}

	public static CityConfigCacheHelper getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Reads the application through APPConfigHelper, so the first getInstance needs the app config
	 * to be installed already.
	 */
	CityConfigCacheHelper() {
		prefs = APPConfigHelper.getApplication().getSharedPreferences(
				PREF_FILE_NAME, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();


	}

	/**
	 * 获取城市信息
	 * @return AllCityConfig
	 */
	public AllCityConfig loadAllCityConfig() {
		// The server's config from the init data; the bundled JSON file until that has come.
		AllCityConfig config = MidInitDataHelper.getInstance().getCityConfig();
		if (null == config){
			config = DataUtil.fromAsset(AllCityConfig.class,"all_city_config.json");
		}
		return config;
	}

	public void saveCurrentCity(SingleCityConfig cityConfig) {
		// commit writes synchronously, unlike the apply used for the old city id.
		prefsEditor.putString(PREF_KEY_CURRENT_CITY, DataUtil.gson.toJson(cityConfig)).commit();
	}

	/**
	 * 获取当前城市
	 * @return SingleCityConfig: 单个城市的配置
	 */
	public SingleCityConfig getCurrentCityConfig() {
		// With nothing saved, the empty default goes to DataUtil.fromJson, and every caller below
		// null-checks the result.
		String currentCity = prefs.getString(PREF_KEY_CURRENT_CITY, "");
		return DataUtil.fromJson(currentCity, SingleCityConfig.class);
	}

	public void selectCity(String cityId, boolean isChangeCloudStore) {
		// selectCityById already stores the found entry as current. The CityInfo below copies the
		// same entry into the base preferences. Note that CityInfo takes longitude before
		// latitude.
		SingleCityConfig cityConfig = selectCityById(cityId);
		if(cityConfig != null){
			CityInfo cityInfo = new CityInfo(cityConfig.getCityName(), String.valueOf(cityConfig.getCityId()), cityConfig.getLongitude(), cityConfig.getLatitude(), cityConfig.getHomeUrl());
			BaseSharedPreferences.getInstance().saveCityInfo(cityInfo);
		}
		// The sync runs whenever the flag is true, even if the id was not found and nothing was
		// saved.
		if (isChangeCloudStore)
			MidInitDataHelper.getInstance().syncCityKeys();
	}

	/**
	 * 根据cityId查找city配置
	 * @param cityId
	 * @return SingleCityConfig
	 */
	public SingleCityConfig selectCityById(String cityId) {
		SingleCityConfig cityConfig = findCityById(cityId);
		if (cityConfig != null) {
			saveCurrentCity(cityConfig);
		}
		return cityConfig;
	}

	/**
	 * 根据cityName查找city配置
	 * @param cityName String
	 * @return SingleCityConfig
	 */
	public SingleCityConfig selectCityByName(String cityName) {
		SingleCityConfig cityConfig = findCityByName(cityName);
		if (cityConfig != null) {
			saveCurrentCity(cityConfig);
		}
		return cityConfig;
	}

	/**
	 * 根据cityId查找city配置
	 * @param cityId String
	 * @return SingleCityConfig
	 */
	public SingleCityConfig findCityById(String cityId){
		// Reloads the full list on every call. The id is compared as a string with the int cityId,
		// so "110000" matches 110000 but "0110000" does not. cityId must be non-null whenever the
		// list has entries.
		AllCityConfig allCityConfig = loadAllCityConfig();
		if (allCityConfig != null
				&& CollectionUtils.isNotEmpty(allCityConfig.getList())) {
			for (SingleCityConfig cityConfig : allCityConfig.getList()) {
				if (cityId.equals(String.valueOf(cityConfig.getCityId()))) {
					return cityConfig;
				}
			}
		}
		return null;
	}

	/**
	 * 根据cityName查找city配置
	 * @param cityName String
	 * @return SingleCityConfig
	 */
	public SingleCityConfig findCityByName(String cityName){
		AllCityConfig allCityConfig = loadAllCityConfig();
		if (allCityConfig != null
				&& CollectionUtils.isNotEmpty(allCityConfig.getList())) {
			for (SingleCityConfig cityConfig : allCityConfig.getList()) {
				// A two-way substring test, and the first match in list order wins. "Beijing"
				// matches an entry "Beijing City" and the other way round. An empty name matches
				// the first entry.
				if (cityConfig.getCityName().contains(cityName)
						|| cityName.contains(cityConfig.getCityName())) {
					return cityConfig;
				}
			}
		}
		return null;
	}

	public String getCurrentCityName() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		// Returns an empty name when no current city is stored.
		return null != singleCityConfig ? singleCityConfig.getCityName() : "";
	}

	public int getCurrentCityId() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		// 0 stands for no current city, so getCurrentCityIdString then gives "0".
		return null != singleCityConfig ? singleCityConfig.getCityId() : 0;
	}

	public String getCurrentCityIdString() {
		int cityId = getCurrentCityId();
		return String.valueOf(cityId);
	}

	public String getCurrentCityAbbr() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		return null != singleCityConfig ? singleCityConfig.getAbbr() : "";
	}

	/**
	 * 缓存旧城市ID
	 */
	public void saveOldCityId(int oldCityId) {
		// apply writes in the background, but getOldCityId sees the new value in memory right
		// away.
		prefsEditor.putInt(PREF_KEY_OLD_CITY_ID, oldCityId).apply();
	}

	/**
	 * 获取旧城市ID
	 */
	public int getOldCityId() {
		return prefs.getInt(PREF_KEY_OLD_CITY_ID, 0);
	}

	/**
	 * 当前城市是否开启看房（hasVisit）
	 */
	public boolean isCurrentCityVisited() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		// The flag convention here: only the exact value 1 counts as on, and 0 or any other number
		// means off.
		return null != singleCityConfig && singleCityConfig.getHasVisit() == 1;
	}

	/**
	 * 城市是否开启看房（hasVisit）,可用于传递城市id
	 * @param cityId 城市id
	 * @return boolean
	 */
	public boolean isCityVisited(String cityId) {
		// Searches the full list for the given id, and unlike selectCityById it leaves the stored
		// current city unchanged.
		SingleCityConfig singleCityConfig = findCityById(cityId);
		return null != singleCityConfig && singleCityConfig.getHasVisit() == 1;
	}

	/**
	 * 是否显示售卖家提交房源选项
	 */
	public boolean isCurrentCitySelling() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		return null != singleCityConfig && singleCityConfig.getHasSelling() == 1;
	}

	/**
	 * 当前城市是否开启资产功能（hasAsset）
	 * @return boolean
	 */
	public boolean isCurrentCityAsset(){
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		return null != singleCityConfig && singleCityConfig.getHasAsset() == 1;
	}

	/**
	 * 判断城市小区增加业主功能开关
	 * @return boolean
	 */
	public boolean isCommunityOwnerSwitchOn(){
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		return null != singleCityConfig && singleCityConfig.getHasCommunityOwnerSwitch() == 1;
	}

	/**
	 * 是否显示售卖家提交房源选项,可用于传递城市id
	 * @param cityId 城市id
	 * @return boolean
	 */
	public boolean isCitySelling(String cityId) {
		SingleCityConfig singleCityConfig = findCityById(cityId);
		return null != singleCityConfig && singleCityConfig.getHasSelling() == 1;
	}

	/**
	 * 是否显示关注条目
	 */
	public boolean isCurrentCityFocus() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		return null != singleCityConfig && singleCityConfig.getHasFocus() == 1;
	}

	/**
	 * 当前城市资产功能是否为新（assetIsNew）
	 */
	public boolean isAssetNew() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		return null != singleCityConfig && singleCityConfig.getAssetIsNew() == 1;
	}

	/**
	 * 社区是否显示评论
	 * @return boolean
	 */
	public boolean isCommunityCommentOn(){
		SingleCityConfig currentCityConfig = getCurrentCityConfig();
		return null != currentCityConfig && currentCityConfig.getHasCommunityComment() == 1;
	}

    /**
     * 问答是否开启
     */
    public boolean hasQanda(){
        // Reads the flag from the full list's entry for the current id, not from the stored copy,
        // so it follows newer init data. With no current city it searches for "0".
        SingleCityConfig cityConfig = findCityById(String.valueOf(getCurrentCityId()));
        return cityConfig !=null && cityConfig.getHasQanda() == 1;
    }

	/**
	 * 是否是新房Home
	 */
	public boolean isCurrentCityNewHouseHome() {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		// Needs an exact match with the new-house home scheme; any other URL, or null, gives
		// false.
		return null != singleCityConfig && singleCityConfig.getHomeUrl()!=null && singleCityConfig.getHomeUrl().equals(NEW_HOUSE_HOME_URL);
	}

	/**
	 * 是否是新房Home,可用于传递城市id
	 * @param cityId 城市id
	 * @return boolean
	 */
	public boolean isCityNewHouseHome(String cityId){
		SingleCityConfig singleCityConfig = findCityById(cityId);
		return null != singleCityConfig && singleCityConfig.getHomeUrl()!=null && singleCityConfig.getHomeUrl().equals(NEW_HOUSE_HOME_URL);
	}

	/**
	 * 是否显示二手房历史成交价
	 */
	public boolean hasSecondhandPrice(){
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		return null != singleCityConfig && singleCityConfig.getHasSecondhandPrice() == 1;
	}


	/**
	 * 是否显示二手房详情 - 标签 - “查看更多”入口
	 * @return boolean
	 */
	public boolean hasMoreSecdPrice() {
		SingleCityConfig cityConfig = getCurrentCityConfig();
		return cityConfig !=null && cityConfig.getHasMoreSecdPrice() == 1;
	}

	/**
	 * 是否显示新房详情 - 标签 - “查看更多”入口
	 * @return boolean
	 */
	public boolean hasMoreNewPrice() {
		SingleCityConfig cityConfig = getCurrentCityConfig();
		return cityConfig !=null && cityConfig.getHasMoreNewPrice() == 1;
	}


	/**
	 * 房评估是否开启
	 * @return boolean
	 */
	public boolean hasEvaluate() {
		SingleCityConfig cityConfig = getCurrentCityConfig();
		return cityConfig !=null && cityConfig.getHasEvaluate() == 1;
	}

	/**
	 * 选房指南是否开启
	 * @return boolean
	 */
	public boolean hasGuideButton() {
		SingleCityConfig cityConfig = getCurrentCityConfig();
		return cityConfig !=null && cityConfig.getHasGuideButton() == 1;
	}


	/**
	 * 若当前城市为null，则根据传入的城市信息中的城市名选取当前城市
	 */
	public void initCurrentCity(ISharedPreferencesFactory sharedPreferencesFactory) {
		SingleCityConfig singleCityConfig = getCurrentCityConfig();
		// Only fills in a missing current city and never replaces an existing one. The name lookup
		// uses findCityByName's substring rules.
		if (singleCityConfig == null && null != sharedPreferencesFactory && null != sharedPreferencesFactory.getCityInfo()) {
			CityInfo cityInfo = sharedPreferencesFactory.getCityInfo();
			selectCityByName(cityInfo.cityName);
		}
	}

	public Coordinate getCoordinate() {
		SingleCityConfig currentCityConfig = getCurrentCityConfig();
		if (null != currentCityConfig) {
			// Coordinate takes latitude first, then longitude.
			return new Coordinate(currentCityConfig.getLatitude(), currentCityConfig.getLongitude());
		} else {
			return null;
		}
	}

	/**
	 * 获取二手房地图配置
	 * @return ConfigBean
	 */
	public SingleCityConfig.MapConfigBean.ConfigBean getErshoufangMapConfig() {
		SingleCityConfig cityConfig = getCurrentCityConfig();
		// Returns null when there is no current city or no map config. Even when the map config
		// exists, the bean it returns may still be null.
		if(cityConfig != null && cityConfig.getMapConfig() != null){
			return cityConfig.getMapConfig().getErshoufang();
		}
		return null;
	}

	/**
	 * 获取租房地图配置
	 * @return ConfigBean
	 */
	public SingleCityConfig.MapConfigBean.ConfigBean getZufangMapConfig() {
		SingleCityConfig cityConfig = getCurrentCityConfig();
		if(cityConfig != null && cityConfig.getMapConfig() != null){
			return cityConfig.getMapConfig().getZufang();
		}
		return null;
	}

	/**
	 * 获取新房地图配置
	 * @return ConfigBean
	 */
	public SingleCityConfig.MapConfigBean.ConfigBean getXinfangMapConfig() {
		SingleCityConfig cityConfig = getCurrentCityConfig();
		if(cityConfig != null && cityConfig.getMapConfig() != null){
			return cityConfig.getMapConfig().getXinfang();
		}
		return null;
	}

	/** Remembers the current city as the last one. */
	public void saveLastCityId() {
		// With no current city this stores 0, the same value getOldCityId returns by default.
		saveOldCityId(getCurrentCityId());
	}
}
