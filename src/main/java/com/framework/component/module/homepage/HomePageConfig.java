/*
 * Keeps a single process-wide home page configuration for each city. fetchHomePage requests it
 * through LJApi, stores it as JSON in shared preferences under cacheKeyPrefix plus an underscore
 * plus the city code, and tells an APICallback whether the content changed. The public getters all
 * go through getCachedResponse and resolveResponse. These return the in-memory bean when there is
 * one, and otherwise try the stored JSON for the current city, then an asset file, then an empty
 * bean. Call fetchHomePage before relying on the getters for a new city, because it is what saves
 * the city code that the preference lookup reads.
 */
package com.framework.component.module.homepage;

import android.text.TextUtils;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.homepage.bean.CityBean;
import com.framework.component.module.homepage.bean.FunctionBean;
import com.framework.component.module.homepage.bean.FunctionsBean;
import com.framework.component.module.homepage.bean.HeadlineBean;
import com.framework.component.module.homepage.bean.HomeMarketInfo;
import com.framework.component.module.homepage.bean.HomePageResponseBean;
import com.framework.component.module.homepage.bean.HotSearchBean;
import com.framework.component.module.homepage.bean.XinfangRecomBean;
import com.framework.component.util.CitySwitchTool;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.HomePageInfo;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageConfig {

    /**
     * volatile makes the double-checked read in getInstance see a fully constructed object.
     */
    private static volatile HomePageConfig instance;

    /**
     * The lock is taken only while instance is still null, so later calls read the field without
     * synchronizing.
     */
    public static HomePageConfig getInstance() {
        if(instance == null){
            synchronized(HomePageConfig.class){
                if(instance == null)
                    instance = new HomePageConfig();
            }
        }
        return instance;
    }

    /**
     * Shared by the fetch callbacks and every getter; once set it is returned unchanged until a
     * reset clears it or a new response replaces it.
     */
    private HomePageResponseBean cachedResponse;

    /**
     * For a city code c the preference key is homepage_config_cache_c, so each city's JSON is
     * stored separately.
     */
    public static final String cacheKeyPrefix = "homepage_config_cache";

    /**
     * Same as fetchHomePage with forceRefresh false, so cached data is dropped only if the city
     * changed.
     */
    public void loadHomePage(final String cityCode, final APICallback callback)
    {
        fetchHomePage(cityCode, callback, false);
    }

    /**
     * On success, callback.onSuccess fires only when the new JSON differs from what was stored; an
     * unchanged response, a null response and a network failure all end in callback.onFailed, with
     * code 0 for the first two.
     */
    public void fetchHomePage(final String cityCode, final APICallback callback, final boolean forceRefresh)
    {
        LJApi.getInstance().getHomePage(cityCode, new IHttpResult() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((HomePageResponseBean) o);
            }

            public void handleResponse(HomePageResponseBean response){
                // Must be computed before saveCityCode on the next line, which overwrites the
                // stored city; in the other order citySwitched would always be false.
                boolean citySwitched = !TextUtils.equals(CitySwitchTool.getCityCode(), cityCode);
                CitySwitchTool.saveCityCode(cityCode);
                // A null body is handled like a failure: the bean is rebuilt from preferences, the
                // asset or an empty bean, and written back.
                if(response==null){
                    cachedResponse = resolveResponse(cityCode, forceRefresh || citySwitched);
                    saveToPrefs(cityCode, NetWorkManager.objectToJsonStr(cachedResponse));
                    if(callback!=null)
                        callback.onFailed(0);
                    return;
                }
                cachedResponse = response;
                boolean equals = TextUtils.equals(getCachedJson(), NetWorkManager.objectToJsonStr(cachedResponse));
                saveToPrefs(cityCode, NetWorkManager.objectToJsonStr(cachedResponse));
                // An unchanged configuration is reported through onFailed(0), so callers can skip
                // redrawing.
                if(equals){
                    if(callback!=null)
                        callback.onFailed(0);
                }else{
                    if(callback!=null)
                        callback.onSuccess(response);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                boolean citySwitched = !TextUtils.equals(CitySwitchTool.getCityCode(), cityCode);
                CitySwitchTool.saveCityCode(cityCode);
                cachedResponse = resolveResponse(cityCode, forceRefresh || citySwitched);

                // Whatever was resolved is written back, including an empty bean when neither
                // preferences nor the asset had data.
                saveToPrefs(cityCode, NetWorkManager.objectToJsonStr(cachedResponse));
                if(callback!=null)
                    callback.onFailed(httpCode.getErrCode());
            }
        });
    }



    private boolean recommendHidden = false;

    public List<FunctionBean> getFunctionsAt(int position){
        List<FunctionsBean> functions = getFunctions2();
        List<FunctionBean> fuctionList = null;
        // out-of-range positions fall back to the first page
        int pos = functions == null || position > functions.size()-1 ? 0: position;
        // If the chosen page is missing or empty, a two-entry list is built instead: codes
        // "ershou" with type 0 and "xinfang" with type 1. For example, if the stored page 0 has an
        // empty function list, those two entries are returned.
        if (functions == null || functions.size() == 0
                || functions.get(pos) == null || functions.get(pos).getFunctionList() == null
                || functions.get(pos).getFunctionList().isEmpty())
        {
            fuctionList = new ArrayList<>();
            FunctionBean bean = new FunctionBean();
            bean.setFunctionCode("ershou");
            bean.setFunctionName("二手房");
            bean.setType(0);

            FunctionBean bean1 = new FunctionBean();
            bean1.setFunctionName("新房");
            bean1.setFunctionCode("xinfang");
            bean1.setType(1);

            fuctionList.add(bean);
            fuctionList.add(bean1);

        }else{
            fuctionList = functions.get(pos).getFunctionList();
        }
        return fuctionList;
    }

    /**
     * Returns "" instead of null, so callers can pass the result straight to string or image
     * calls.
     */
    public String getYezhuPhotoUrl2(){
        return getCachedResponse().getYezhuPhotoUrl()==null ? "" :getCachedResponse().getYezhuPhotoUrl();
    }

    public String getTopPhotoUrl(){
        return getCachedResponse().getAndroidHomePageTopPhotoUrl()==null ? "" : getCachedResponse().getAndroidHomePageTopPhotoUrl();
    }

    /**
     * Only an exact value of 1 enables push; 0 or any other value counts as off.
     */
    public boolean isPushEnabled() {
        return getCachedResponse().getPushSwitch()==1;
    }

    public String getInterceptPhoneSwitch2(){
        return getCachedResponse().getInterceptPhoneSwitch();
    }

    public List<CityBean> getCities() {
        return getCachedResponse().getCitys();
    }

    public List<HomePageInfo> getHomePagePics2(){
        return getCachedResponse().getHomePagePics();
    }

    /**
     * While recommendHidden is true, a new empty list is returned instead of the stored houses.
     */
    public List<ListBean> getRecommendHouses()
    {
        if(recommendHidden)
            return new ArrayList<ListBean>();

        return getCachedResponse().getRecommendHouse();
    }

    public List<HeadlineBean> getHeadlines2(){
        return getCachedResponse().getHeadlines();
    }

    public HomeMarketInfo getMarketInfo(){
        return getCachedResponse().getHangqing();
    }

    /**
     * Returns a new empty HomePageInfo instead of null when no ad is configured.
     */
    public HomePageInfo getHomePageAd2(){
        return getCachedResponse().getHomePageAd() == null ? new HomePageInfo()
                : getCachedResponse().getHomePageAd();
    }

    public String getHeadlineUrl2(){
        return getCachedResponse().getHeadlineUrl();
    }

    /**
     * reset true drops the in-memory bean and reloads it from preferences or the asset for the
     * current city.
     */
    public HomePageResponseBean getHomePageResponse(boolean reset){
        return resolveResponse(CitySwitchTool.getCityCode(), reset);
    }

    /**
     * When cachedResponse is already set, this returns it as it is; storage is read only while it
     * is null.
     */
    private HomePageResponseBean getCachedResponse(){
        cachedResponse = loadResponse(CitySwitchTool.getCityCode());

        return cachedResponse;
    }

    /**
     * Falls back in order: memory, preference JSON, asset file, new empty bean. It never returns
     * null, so the getters can call methods on the result without checks.
     */
    private HomePageResponseBean resolveResponse(final String cityCode, boolean reset){
        if(reset)
            cachedResponse = null;

        String jsonStr;
        if(cachedResponse == null){
            // The preference JSON comes from the city saved in CitySwitchTool, not from the
            // cityCode parameter; the asset lookup below uses the parameter.
            jsonStr = getCachedJson();
            if(!TextUtils.isEmpty(jsonStr))
            cachedResponse = (HomePageResponseBean) NetWorkManager.jsonToObj(jsonStr, HomePageResponseBean.class);
        }

        if(cachedResponse == null){
            // Each city has its own bundled default, read from cityCode + "/homepage_config.txt".
            jsonStr = SystemUtils.readAssetFile(AppApplication.getInstance(),cityCode+"/homepage_config.txt");
            if(!TextUtils.isEmpty(jsonStr))
                cachedResponse = (HomePageResponseBean) NetWorkManager.jsonToObj(jsonStr, HomePageResponseBean.class);
        }

        if(cachedResponse == null)
            cachedResponse = new HomePageResponseBean();
        return cachedResponse;
    }

    private HomePageResponseBean loadResponse(final String cityCode){
        return resolveResponse(cityCode, false);
    }

    /**
     * Stores the JSON under the city currently saved in CitySwitchTool.
     */
    public void saveConfig(String jsonStr)
    {
        saveToPrefs(CitySwitchTool.getCityCode(), jsonStr);
    }

    public void saveToPrefs(String cityCode, String jsonStr){
        SharedPreferenceUtils.putShareDateString(cacheKeyPrefix+"_"+cityCode, jsonStr);
    }
    public String getCachedJson()
    {
        return getCachedJson(CitySwitchTool.getCityCode());
    }

    /**
     * A missing key gives "", which resolveResponse treats as no stored data through its isEmpty
     * check.
     */
    public String getCachedJson(String cityCode){
        return SharedPreferenceUtils.getShareDateString(cacheKeyPrefix+"_"+cityCode, "");
    }

    public List<FunctionsBean> getFunctions2(){
        return getCachedResponse().getFunctions();
    }

    public List<FunctionBean> getTools2() {
        return getCachedResponse().getTools();
    }

    public List<HotSearchBean> getHotSearch2() {
        return getCachedResponse().getHotSearch();
    }

    public List<XinfangRecomBean> getXinfangRecom2() {
        return getCachedResponse().getXinfangRecom();
    }
}
