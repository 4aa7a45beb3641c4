/*
 * Caches home page data in one SharedPreferences file, storing each model as a Gson JSON string
 * and reading it back with empty or fallback values when nothing usable is stored. One shared
 * instance is created lazily through a holder class. Many keys include the current city
 * abbreviation or id, read from CityConfigCacheHelper at call time, so a value saved under one
 * city is found again only while that city is current. Getters such as getTopNews build on
 * getPageContent and getUIConfig instead of reading preferences directly.
 */
package com.torneza.android.homepage.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torneza.android.MyApplication;
import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.android.homepage.model.ColumnListBean;
import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.model.MoreFuncBean;
import com.torneza.android.homepage.model.SaleHouseList;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.DataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomePageCaCheHelper {
    private static final String PREF_HOME_PAGE = "pref_home_page"; //离线缓存 pref_home_page
    private static final String PREF_BROWSE_STRATEGY = "pref_browse_strategy"; //pref_browse_strategy + city_abbr
    private static final String PREF_HOT_STRATEGY = "pref_hot_strategy";//pref_hot_strategy + city_abbr
    private static final String PREF_RECENT_COLUMN = "pref_recent_column";//pref_recent_column + city_abbr
    private static final String PREF_PRICE_DATA = "pref_price_data";//pref_price_data + city_abbr
    private static final String PREF_UI_CONFIG_PREFIX = "pref_ui_config_";//pref_ui_config_ + city_id
    private static final String PREF_TAB_LAST_TIME = "pref_tab_last_time";
    private static final String PREF_PAGE_CONTENT = "pref_page_content";
    private static final String PREF_SALE_HOUSE_LIST = "pref_sale_house_list";
    private static final String PREF_HOME_AD_LIST = "pref_home_ad_list";
    private static final String PREF_HOME_MORE_FUNC = "pref_home_more_func";

    /**
     * The preferences and the single Editor below are created once and shared by every save and
     * clear method. Writes mix apply, which persists asynchronously, and commit, which writes
     * synchronously on the calling thread.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private DataUtil dataUtil;

    /**
     * The context matters only if this call is the one that first loads SingletonHolder. Later
     * contexts are stored but never used to rebuild the instance.
     */
    public static HomePageCaCheHelper getInstance(Context context) {
        appContext = context;
        return SingletonHolder.instance;
    }

    /**
     * If this runs before any getInstance(Context), the instance is built with a null context and
     * the constructor falls back to the application context.
     */
    public static HomePageCaCheHelper getInstance() {
        return SingletonHolder.instance;
    }

    static Context appContext;

    /**
     * The JVM initialises this class, and so the instance, once and on first access, which gives
     * lazy, thread-safe creation without locking.
     */
    private static class SingletonHolder {
        static HomePageCaCheHelper instance = new HomePageCaCheHelper(appContext);

        private SingletonHolder() {
        }
    }

    HomePageCaCheHelper(Context context) {
        if (null != context) {
            prefs = context.getSharedPreferences(PREF_HOME_PAGE, Context.MODE_PRIVATE);
        } else {
            prefs = MyApplication.getInstance().getApplicationContext().getSharedPreferences(PREF_HOME_PAGE, Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        dataUtil = new DataUtil();
    }


    /**
     * 保存城市的攻略
     *
     * @param strategy 攻略内容
     */
    public void saveBrowseStrategy(List<BrowseStrategyBean.StrategyBean> strategy) {
        Type listType = new TypeToken<List<BrowseStrategyBean.StrategyBean>>() {
        }.getType();
        // The key is the prefix, then the current city abbreviation, then the ucid, so browse
        // strategies are kept per city and per ucid.
        editor.putString(PREF_BROWSE_STRATEGY + CityConfigCacheHelper.getInstance().getCurrentCityAbbr() +
                        MyApplication.getInstance().sharedPreferencesFactory.getUcid(),
                dataUtil.gson.toJson(strategy, listType)).apply();
    }

    /**
     * 获取城市的攻略
     */
    public List<BrowseStrategyBean.StrategyBean> getBrowseStrategy() {
        Type listType = new TypeToken<List<BrowseStrategyBean.StrategyBean>>() {
        }.getType();
        // With no stored entry the default "" is parsed, and Gson returns null for empty input.
        // The check below turns that into an empty list, so callers never receive null.
        List<BrowseStrategyBean.StrategyBean> strategy = dataUtil.gson.fromJson(prefs.getString(
                PREF_BROWSE_STRATEGY + CityConfigCacheHelper.getInstance().getCurrentCityAbbr() +
                        MyApplication.getInstance().sharedPreferencesFactory.getUcid(),
                ""), listType);
        if (null == strategy) {
            strategy = new ArrayList<>();
        }
        return strategy;
    }

    /**
     * 保存城市的热点
     *
     * @param hotStrategy 热点内容
     */
    public void saveHotStrategy(List<BrowseStrategyBean.StrategyBean> hotStrategy) {
        Type listType = new TypeToken<List<BrowseStrategyBean.StrategyBean>>() {
        }.getType();
        // The key has no ucid part, so one hot-strategy list is shared by every ucid for a city.
        editor.putString(PREF_HOT_STRATEGY + CityConfigCacheHelper.getInstance().getCurrentCityAbbr(),
                dataUtil.gson.toJson(hotStrategy, listType)).apply();
    }

    /**
     * 获取城市的热点
     */
    public List<BrowseStrategyBean.StrategyBean> getHotStrategy() {
        Type listType = new TypeToken<List<BrowseStrategyBean.StrategyBean>>() {
        }.getType();
        List<BrowseStrategyBean.StrategyBean> hotStrategy = dataUtil.gson.fromJson(prefs.getString(
                PREF_HOT_STRATEGY + CityConfigCacheHelper.getInstance().getCurrentCityAbbr(),
                ""), listType);
        if (null == hotStrategy) {
            hotStrategy = new ArrayList<>();
        }
        return hotStrategy;
    }

    /**
     * 保存最新的专栏列表
     *
     * @param columnList 专栏列表
     */
    public void saveRecentColumn(ColumnListBean columnList) {
        editor.putString(PREF_RECENT_COLUMN + CityConfigCacheHelper.getInstance().getCurrentCityAbbr(),
                dataUtil.gson.toJson(columnList)).apply();
    }

    /**
     * 获取最新的专栏列表
     */
    public ColumnListBean getRecentColumn() {
        ColumnListBean columnList = dataUtil.fromJson(prefs.getString(
                PREF_RECENT_COLUMN + CityConfigCacheHelper.getInstance().getCurrentCityAbbr(),
                ""), ColumnListBean.class);

        // A missing entry, or one whose list is null, is replaced by an empty bean holding an
        // empty list, so getList() can be iterated without a null check.
        if (null == columnList || columnList.getList() == null) {
            columnList = new ColumnListBean();
            columnList.setList(new ArrayList<>());
        }
        return columnList;
    }

    /**
     * 清空最新的专栏列表
     */
    public void clearRecentColumn() {
        // Removes only the entry for the city that is current at call time; other cities stay
        // cached.
        editor.remove(PREF_RECENT_COLUMN + CityConfigCacheHelper.getInstance().getCurrentCityAbbr()).apply();
    }


    /**
     * 保存城市的价格数据
     *
     * @param priceData 价格数据
     */
    public void savePriceData(HomePagePriceBean priceData) {
        editor.putString(PREF_PRICE_DATA + CityConfigCacheHelper.getInstance().getCurrentCityAbbr(),
                dataUtil.gson.toJson(priceData)).commit();
    }

    /**
     * 获取城市的价格数据
     */
    public HomePagePriceBean getPriceData() {
        HomePagePriceBean priceData = dataUtil.fromJson(prefs.getString(
                PREF_PRICE_DATA + CityConfigCacheHelper.getInstance().getCurrentCityAbbr(),
                ""), HomePagePriceBean.class);
        // A stored bean without second-house data is replaced by a fresh bean, which drops any
        // other fields it held. The result is never null.
        if (null == priceData || priceData.getSecondHouseData() == null) {
            priceData = new HomePagePriceBean();
        }
        return priceData;
    }

    /**
     * 存储某一城市的首页ui控制信息
     */
    public void saveUIConfig(HomePageUIConfig homePageUIConfig) {
        saveUIConfig(homePageUIConfig, CityConfigCacheHelper.getInstance().getCurrentCityId());
    }

    /**
     * 存储某一城市的首页ui控制信息
     */
    public void saveUIConfig(HomePageUIConfig homePageUIConfig, int city) {
        // The key is the prefix followed by the decimal city id; for example, city 12 gives
        // "pref_ui_config_12".
        editor.putString(PREF_UI_CONFIG_PREFIX + String.valueOf(city), dataUtil.gson.toJson(homePageUIConfig)).commit();
    }

    /**
     * 获取某一城市的首页ui控制信息并从assets里获取配置信息
     */
    public HomePageUIConfig getUIConfig() {
        return getUIConfig(CityConfigCacheHelper.getInstance().getCurrentCityId());
    }

    /**
     * 获取某一城市的首页ui控制信息并从assets里获取配置信息
     */
    public HomePageUIConfig getUIConfig(int city) {
        String json_ui = prefs.getString(PREF_UI_CONFIG_PREFIX + String.valueOf(city), "");
        HomePageUIConfig homePageUIConfig = dataUtil.fromJson(json_ui, HomePageUIConfig.class);

        // When nothing is cached, the asset is read as one object keyed by city id strings; for
        // city 12 the entry under "12" is parsed. The asset result is not written back, so it is
        // read again on each call. Null is returned if neither source has the city.
        if (null == homePageUIConfig) {
            JsonObject allCityUIConfig = DataUtil.jsonObjectFromAsset("home_page_ui_config_all.json");
            if (null != allCityUIConfig && allCityUIConfig.has(String.valueOf(city))) {
                JsonObject config = allCityUIConfig.get(String.valueOf(city)).getAsJsonObject();
                homePageUIConfig = dataUtil.fromJson(config.toString(), HomePageUIConfig.class);
            }

        }
        return homePageUIConfig;
    }


    /**
     * 保存上一次用户选择的市场行情tab时间
     */
    public void saveTabLastTime(int tabTime) {
        // The key has no city part, so the chosen tab time is shared by all cities.
        editor.putInt(PREF_TAB_LAST_TIME, tabTime).commit();
    }


    /**
     * 获取上一次用户选择的市场行情tab时间
     */
    public int getTabLastTime() {
        // Returns 1 until a value has been saved.
        return prefs.getInt(PREF_TAB_LAST_TIME, 1);
    }

    /**
     * 保存卖房楼盘
     */
    public void saveSaleHouseList(SaleHouseList saleHouseList) {
        editor.putString(PREF_SALE_HOUSE_LIST, dataUtil.gson.toJson(saleHouseList)).commit();
    }

    /**
     * 获取卖房楼盘
     */
    public SaleHouseList getSaleHouseList() {
        String json = prefs.getString(PREF_SALE_HOUSE_LIST, "");
        // Unlike the list getters above, no default object is substituted; the result of
        // DataUtil.fromJson is returned unchanged.
        return dataUtil.fromJson(json, SaleHouseList.class);
    }

    /**
     * 清空卖房楼盘
     */
    public void clearSaleHouseList() {
        editor.remove(PREF_SALE_HOUSE_LIST).apply();
    }

    /**
     * 保存首页内容
     */
    public void savePageContent(HomePageContent pageContent) {

        // The key has no city part, so each save replaces the content saved for any earlier city.
        editor.putString(PREF_PAGE_CONTENT, dataUtil.gson.toJson(pageContent)).commit();
    }

    /**
     * 获取首页内容
     */
    public HomePageContent getPageContent() {
        String json = prefs.getString(PREF_PAGE_CONTENT, "");
        HomePageContent pageContent = dataUtil.fromJson(json, HomePageContent.class);
        // The asset is consulted only when nothing is cached, using the current city id string.
        // Its result is not cached, and null is returned when neither source has content.
        if (null == pageContent) {
            JsonObject allCityUIConfig = DataUtil.jsonObjectFromAsset("home_page_ui_content_all.json");
            String cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
            if (null != allCityUIConfig && allCityUIConfig.has(cityId)) {
                JsonObject config = allCityUIConfig.get(cityId).getAsJsonObject();
                pageContent = dataUtil.fromJson(config.toString(), HomePageContent.class);
            }

        }
        return pageContent;
    }


    /**
     * 获取首页置顶新闻
     */
    public HomePageContent.ContentBean getTopNews() {
        // Each content getter re-reads and re-parses the stored JSON and returns null when
        // getPageContent finds nothing.
        HomePageContent pageContent = getPageContent();
        if (null != pageContent) {
            return pageContent.getTopNews();
        }
        return null;
    }

    /**
     * 获取首页热门活动列表
     */
    public List<HomePageUIConfig.IconBtnBean> getHotActivities() {
        // Uses the current city's UI config, including the asset fallback, and returns null when
        // neither source exists.
        HomePageUIConfig uiConfig = getUIConfig();
        if (null != uiConfig) {
            return uiConfig.getHotActivities();
        }
        return null;
    }


    /**
     * 获取百科按钮列表
     */
    public List<HomePageUIConfig.IconBtnBean> getWikiButtonList() {
        HomePageContent pageContent = getPageContent();
        if (null != pageContent) {
            return pageContent.getWikiButtonList();
        }
        return null;
    }

    /**
     * 获取值得买
     */
    public HomePageContent.ContentBean getWorthBuy() {
        HomePageContent pageContent = getPageContent();
        if (null != pageContent) {
            return pageContent.getWorthBuy();
        }
        return null;
    }

    /**
     * 获取房屋百科
     */
    public HomePageContent.ContentBean getHouseWiki() {
        HomePageContent pageContent = getPageContent();
        if (null != pageContent) {
            return pageContent.getHouseWiki();
        }
        return null;
    }

    /**
     * 获取品牌推广列表
     */
    public List<HomePageUIConfig.IconBtnBean> getBrandPromote() {
        HomePageUIConfig uiConfig = getUIConfig();
        if (null != uiConfig) {
            return uiConfig.getBrandPromote();
        }
        return null;
    }

    /**
     * 获取经济数据最新资讯
     */
    public HomePageContent.ContentBean.ContentItem getPriceArticleItem() {
        HomePageContent pageContent = getPageContent();
        HomePageContent.ContentBean.ContentItem contentItem;
        // Only the first price article is used. A null content, article or list, or an empty list,
        // all lead to the placeholder below.
        if (null != pageContent && null != pageContent.getPriceArticle() && pageContent.getPriceArticle().getList() != null
                && pageContent.getPriceArticle().getList().size() > 0) {
            contentItem = pageContent.getPriceArticle().getList().get(0);
        } else {
            // The placeholder's empty title lets callers rely on a non-null item with a non-null
            // title.
            contentItem = new HomePageContent.ContentBean.ContentItem();
            contentItem.setTitle("");
        }
        return contentItem;
    }

    /**
     * 保存首页广告列表
     */
    public void saveHomeAdList(List<String> adList) {
        // Overwrites the whole stored list, so recording one more ad means saving the full list
        // again.
        editor.putString(PREF_HOME_AD_LIST, dataUtil.gson.toJson(adList)).apply();
    }

    /**
     * 获取首页广告列表
     */
    public List<String> getHomeAdList() {
        String json = prefs.getString(PREF_HOME_AD_LIST, "");
        return dataUtil.parseList(json, String.class);
    }

    /**
     * 判断是否存在 广告列表里
     */
    public boolean containsHomeAd(String ad) {
        List<String> adList = getHomeAdList();
        // Ads are compared with String equals through List.contains; with no stored list the
        // answer is false.
        if (null != adList) {
            return adList.contains(ad);
        }
        return false;
    }

    public void saveMoreFunc(MoreFuncBean moreFuncBean) {
        editor.putString(PREF_HOME_MORE_FUNC, dataUtil.gson.toJson(moreFuncBean)).apply();
    }

    public MoreFuncBean getMoreFunc() {
        String json = prefs.getString(PREF_HOME_MORE_FUNC, "");
        return dataUtil.fromJson(json, MoreFuncBean.class);
    }


}
