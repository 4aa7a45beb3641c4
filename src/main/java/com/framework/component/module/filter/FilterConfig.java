package com.framework.component.module.filter;

import android.content.Context;
import android.text.TextUtils;

import com.bean.house.demandhouse.GetDemandhouseResponseBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.filter.bean.CommunityFilterData;
import com.framework.component.module.filter.bean.CommunityFilterInfo;
import com.framework.component.module.filter.bean.CommunityFilterResponse;
import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.framework.component.module.house.school.bean.SchoolDistrictSorlCodeInfo;
import com.framework.component.util.CitySwitchTool;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：筛选条件与城市信息，优先读取SP中按城市保存的缓存，
 * 缓存为空时读取assets中对应城市目录下的txt文件并写入缓存；也可从网络刷新。
 */
public class FilterConfig {


    /**
     * Each key is the suffix of a city-scoped SharedPreferences key. The first five also name
     * entries in cityCacheMap; the demand-house key only forms the SharedPreferences key.
     */
    private final static String CITY_INFO_KEY = "cityinfo";
    private final static String SOLR_CODE_KEY = "solrcode";
    private final static String RENT_SOLR_CODE_KEY = "rent_solrcode";
    private final static String SCHOOL_SOLR_CODE_KEY = "school_solrcode";
    private final static String COMMUNITY_SOLR_CODE_KEY = "community_solrcode";
    private final static String DEMAND_HOUSE_CONFIG_KEY = "demandhouse_config";//租客心愿配置


    /**
     * Asset file names, resolved inside an assets directory named after the current city code.
     */
    private final static String CITY_INFO_FILE = "cityInfo.txt";
    private final static String SOLR_CODE_FILE = "solrcode.txt";
    private final static String RENT_SOLR_CODE_FILE = "rent_solrcode.txt";
    private final static String SCHOOL_DISTRICT_SOLR_CODE_FILE = "school_district_solrcode.txt"; //学区筛选solrcode
    private final static String COMMUNITY_FILTER_FILE = "community_filter.txt";  //小区筛选
    private final static String DEMAND_HOUSE_FILE = "demandhouse.txt";//租客心愿配置

    private final static String SCHOOL_DISTRICT_TYPE = "xuequ";
    private final static String RENT_TYPE = "zufang";
    private final static String COMMUNITY_TYPE = "xiaoqu";

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built instance.
     */
    private static volatile FilterConfig instance;
    private Context context;
    /**
     * Maps a config key to the city code for which its refresh last ran; isCached and markCached
     * are its only readers and writers.
     */
    private Map<String, String> cityCacheMap = new HashMap<String, String>();

    /**
     * Parsed configs held in memory; null means not loaded yet. The getters keep returning these
     * objects until a forced load or a successful network fetch replaces them, even if the city
     * code has changed.
     */
    private CityAreaInfo cityAreaInfo;
    private SolrCodeInfo solrCodeInfo;
    private SolrCodeInfo rentSolrCodeInfo;//租房筛选
    private SchoolDistrictSorlCodeInfo schoolDistrictSolrCodeInfo; //学区筛选
    private CommunityFilterResponse communityFilterResponse; //小区筛选

    private FilterConfig() {
        // This is the context used for every asset read.
        this.context = AppApplication.getContext();
    }

    public static FilterConfig getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (FilterConfig.class) {
                if (instance == null) {
                    instance = new FilterConfig();
                }
            }
        }
        return instance;
    }

    /************************城市信息***********************************/
    public void refreshCityInfo() {
        // Reloads from SharedPreferences or assets only once per city code. For example, after a
        // first call for city "sh" marks "cityinfo" as "sh", further calls do nothing until the
        // city code changes.
        if (!isCached(CITY_INFO_KEY)) {
            loadCityInfo(true);
            markCached(CITY_INFO_KEY);
        }
    }

    public CityAreaInfo getCityInfo() {
        return loadCityInfo(false);
    }

    /**
     * With isForceUpdate false, a loaded object is returned as is. With true, the field is dropped
     * so the chain starts again at the stored string. The result is never null, because an empty
     * CityAreaInfo is the last fallback.
     */
    public CityAreaInfo loadCityInfo(boolean isForceUpdate) {
        if (isForceUpdate) {
            cityAreaInfo = null;
        }
        if (cityAreaInfo == null) {
            String cacheJson = readCityInfoCache();
            if (!TextUtils.isEmpty(cacheJson)) {
                // The stored JSON is a whole CityDataResult, and only the first entry of data.info
                // is kept.
                cityAreaInfo = ((CityDataResult) NetWorkManager.jsonToObj(cacheJson, CityDataResult.class)).data.info.get(0);
            }
        }
        if (cityAreaInfo == null) {
            // Reaching here means there was no stored string, or it gave null. Reading the asset
            // also saves its text under the city's key, so the next load parses it from
            // SharedPreferences.
            String fileString = fetchCityInfoFile();
            if (!TextUtils.isEmpty(fileString)) {
                cityAreaInfo = ((CityDataResult) NetWorkManager.jsonToObj(fileString, CityDataResult.class)).data.info.get(0);
            }
        }
        if (cityAreaInfo == null) {
            cityAreaInfo = new CityAreaInfo();
        }
        return cityAreaInfo;
    }



    /************************solrcode筛选信息***********************************/

    public void refreshSolrCode() {
        if (!isCached(SOLR_CODE_KEY)) {
            loadSolrCodeInfo(true);
            markCached(SOLR_CODE_KEY);
        }
    }

    public SolrCodeInfo getSolrCodeInfo() {
        return loadSolrCodeInfo(false);
    }



    /**
     * Same chain as loadCityInfo, but data.info is a single SolrCodeInfo rather than a list.
     */
    public SolrCodeInfo loadSolrCodeInfo(boolean isForceUpdate) {
        if (isForceUpdate) {
            solrCodeInfo = null;
        }
        if (solrCodeInfo == null) {
            String cacheJson = readSolrCodeCache();
            if (!TextUtils.isEmpty(cacheJson)) {
                // An exception while parsing the stored string leaves the field null, so the asset
                // file is tried next. The catch covers only the stored string, not the asset parse
                // below.
                try {
                    solrCodeInfo = ((SolrCodeResultData) NetWorkManager.jsonToObj(cacheJson, SolrCodeResultData.class)).data.info;
                } catch (Exception e) {
                    solrCodeInfo = null;
                }

            }
        }
        if (solrCodeInfo == null) {
            String fileString = fetchSolrCodeFile();
            if (!TextUtils.isEmpty(fileString)) {
                solrCodeInfo = ((SolrCodeResultData) NetWorkManager.jsonToObj(fileString, SolrCodeResultData.class)).data.info;
            }
        }
        if (solrCodeInfo == null) {
            solrCodeInfo = new SolrCodeInfo();
        }
        return solrCodeInfo;
    }


    /************************schooldistric solrcode筛选信息***********************************/

    public void refreshSchoolDistrictSolrCode() {
        if (!isCached(SCHOOL_SOLR_CODE_KEY)) {
            loadSchoolDistrictSolrCodeInfo(true);
            markCached(SCHOOL_SOLR_CODE_KEY);
        }
    }

    public SchoolDistrictSorlCodeInfo getSchoolDistrictSolrCodeInfo() {
        return loadSchoolDistrictSolrCodeInfo(false);
    }

    /**
     * Same chain as the other loaders, for school-district codes. A parse error in the stored
     * string is caught and leads on to the asset file.
     */
    public SchoolDistrictSorlCodeInfo loadSchoolDistrictSolrCodeInfo(boolean isForceUpdate) {
        if (isForceUpdate) {
            schoolDistrictSolrCodeInfo = null;
        }
        if (schoolDistrictSolrCodeInfo == null) {
            String cacheJson = readSchoolDistrictSolrCodeCache();
            if (!TextUtils.isEmpty(cacheJson)) {
                try {
                    schoolDistrictSolrCodeInfo = ((SchoolDistrictSolrCodeResultData) NetWorkManager.jsonToObj(cacheJson, SchoolDistrictSolrCodeResultData.class)).data.info;
                } catch (Exception e) {
                    schoolDistrictSolrCodeInfo = null;
                }
            }
        }
        if (schoolDistrictSolrCodeInfo == null) {
            String fileString = fetchSchoolDistrictSolrCodeFile();
            if (!TextUtils.isEmpty(fileString)) {
                schoolDistrictSolrCodeInfo = ((SchoolDistrictSolrCodeResultData) NetWorkManager.jsonToObj(fileString, SchoolDistrictSolrCodeResultData.class)).data.info;
            }
        }
        if (schoolDistrictSolrCodeInfo == null) {
            schoolDistrictSolrCodeInfo = new SchoolDistrictSorlCodeInfo();
        }
        return schoolDistrictSolrCodeInfo;
    }


  /************************租房solrcode筛选信息***********************************/
    public void refreshRentSolrCode() {
        if (!isCached(RENT_SOLR_CODE_KEY)) {
            loadRentSolrCodeInfo(true);
            markCached(RENT_SOLR_CODE_KEY);
        }
    }

    public SolrCodeInfo getRentSolrCodeInfo() {
        return loadRentSolrCodeInfo(false);
    }



    /**
     * Same chain as loadSolrCodeInfo, but it reads and writes the rent-specific key and asset
     * file, so rent codes never mix with the general ones.
     */
    public SolrCodeInfo loadRentSolrCodeInfo(boolean isForceUpdate) {
        if (isForceUpdate) {
            rentSolrCodeInfo = null;
        }
        if (rentSolrCodeInfo == null) {
            String cacheJson = readRentSolrCodeCache();
            if (!TextUtils.isEmpty(cacheJson)) {
                try {
                    rentSolrCodeInfo = ((SolrCodeResultData) NetWorkManager.jsonToObj(cacheJson, SolrCodeResultData.class)).data.info;
                } catch (Exception e) {
                    rentSolrCodeInfo = null;
                }
            }
        }
        if (rentSolrCodeInfo == null) {
            String fileString = fetchRentSolrCodeFile();
            if (!TextUtils.isEmpty(fileString)) {
                rentSolrCodeInfo = ((SolrCodeResultData) NetWorkManager.jsonToObj(fileString, SolrCodeResultData.class)).data.info;
            }
        }
        if (rentSolrCodeInfo == null) {
            rentSolrCodeInfo = new SolrCodeInfo();
        }
        return rentSolrCodeInfo;
    }


    /****************************************************************************************小区筛选*/
    public void refreshCommunityFilter() {
        if (!isCached(COMMUNITY_SOLR_CODE_KEY)) {
            loadCommunityFilterInfo(true);
            markCached(COMMUNITY_SOLR_CODE_KEY);
        }
    }

    public CommunityFilterInfo getCommunityFilterInfo() {
        return loadCommunityFilterInfo(false);
    }

    /**
     * The whole response is kept in memory, not just its info. The null repairs below therefore
     * also patch the stored object in place, so the returned CommunityFilterInfo is never null.
     */
    public CommunityFilterInfo loadCommunityFilterInfo(boolean isForce) {

        if (isForce) {
            communityFilterResponse = null;
        }
        if (communityFilterResponse == null) {
            String cacheJson = readCommunityFilterCache();
            if (!TextUtils.isEmpty(cacheJson)) {
                communityFilterResponse = (CommunityFilterResponse) NetWorkManager.jsonToObj(cacheJson, CommunityFilterResponse.class);
            }
        }
        if (communityFilterResponse == null) {
            String fileString = fetchCommunityFilterFile();
            if (!TextUtils.isEmpty(fileString)) {
                communityFilterResponse = (CommunityFilterResponse) NetWorkManager.jsonToObj(fileString, CommunityFilterResponse.class);
            }
        }
        if (communityFilterResponse == null) {
            communityFilterResponse = new CommunityFilterResponse();
        }
        // A response set directly by fetchCommunityFilterFromNetwork is only checked for null
        // there. This is where a missing data or info gets filled with empty objects.
        if (communityFilterResponse.getData() == null ) {
            communityFilterResponse.setData(new CommunityFilterData());
        }
        if (communityFilterResponse.getData().getInfo() == null ) {
            communityFilterResponse.getData().setInfo(new CommunityFilterInfo());
        }

        return communityFilterResponse.getData().getInfo();
    }


    /*********************************FILE****************************************************/
    private String fetchCityInfoFile() {
        // For a city code of "sh" this reads "sh/cityInfo.txt". Whatever the read returns is saved
        // as the city's cached string before it is returned.
        String cityInfoFilePath = CitySwitchTool.getCityCode() + "/" + CITY_INFO_FILE;
        String fileData = SystemUtils.readAssetFile(context, cityInfoFilePath);
        saveCityInfoCache(fileData);
        return fileData;
    }

    private String readCityInfoCache() {
        // The "" default makes a missing entry read as empty, which sends the caller on to the
        // asset file.
        return SharedPreferenceUtils.getShareDateString(getCityInfoCacheKey(), "");
    }

    private void saveCityInfoCache(String cityinfo) {
        SharedPreferenceUtils.putShareDateString(getCityInfoCacheKey(), cityinfo);
    }

    /**
     * Same asset-then-save step as fetchCityInfoFile, for solrcode.txt.
     */
    private String fetchSolrCodeFile() {
        String solrCodeFilePath = CitySwitchTool.getCityCode() + "/" + SOLR_CODE_FILE;
        String fileData = SystemUtils.readAssetFile(context, solrCodeFilePath);
        saveSolrCodeCache(fileData);
        return fileData;
    }

    private String readSolrCodeCache() {
        return SharedPreferenceUtils.getShareDateString(getSolrCodeCacheKey(), "");
    }

    private void saveSolrCodeCache(String solrcode) {
        SharedPreferenceUtils.putShareDateString(getSolrCodeCacheKey(), solrcode);
    }

    /**
     * Reads rent_solrcode.txt for the current city and saves it under the rent key.
     */
    private String fetchRentSolrCodeFile() {
        String solrCodeFilePath = CitySwitchTool.getCityCode() + "/" + RENT_SOLR_CODE_FILE;
        String fileData = SystemUtils.readAssetFile(context, solrCodeFilePath);
        saveRentSolrCodeCache(fileData);
        return fileData;
    }


    private String readRentSolrCodeCache() {
        return SharedPreferenceUtils.getShareDateString(getRentSolrCodeCacheKey(), "");
    }

    private void saveRentSolrCodeCache(String solrcode) {
        SharedPreferenceUtils.putShareDateString(getRentSolrCodeCacheKey(), solrcode);
    }


    /**
     * Reads the school-district asset for the current city and saves it under the school key.
     */
    private String fetchSchoolDistrictSolrCodeFile() {
        String solrCodeFilePath = CitySwitchTool.getCityCode() + "/" + SCHOOL_DISTRICT_SOLR_CODE_FILE;
        String fileData = SystemUtils.readAssetFile(context, solrCodeFilePath);
        saveSchoolDistrictSolrCodeCache(fileData);
        return fileData;
    }

    private String readSchoolDistrictSolrCodeCache() {
        return SharedPreferenceUtils.getShareDateString(getSchoolSolrCodeCacheKey(), "");
    }

    private void saveSchoolDistrictSolrCodeCache(String cityinfo) {
        SharedPreferenceUtils.putShareDateString(getSchoolSolrCodeCacheKey(), cityinfo);
    }

    /* community filter */
    private String fetchCommunityFilterFile() {
        // Reads community_filter.txt for the current city and saves it under the community key.
        String solrCodeFilePath = CitySwitchTool.getCityCode() + "/" + COMMUNITY_FILTER_FILE;
        String fileData = SystemUtils.readAssetFile(context, solrCodeFilePath);
        saveCommunityFilterCache(fileData);
        return fileData;
    }

    private String readCommunityFilterCache() {
        return SharedPreferenceUtils.getShareDateString(getCommunitySolrCodeCacheKey(), "");
    }

    private void saveCommunityFilterCache(String solrcode) {
        SharedPreferenceUtils.putShareDateString(getCommunitySolrCodeCacheKey(), solrcode);
    }

    //租客配置
    private void saveDemandHouseCache(String cityinfo) {
        SharedPreferenceUtils.putShareDateString(getDemandHouseCacheKey(), cityinfo);
    }

    //租客配置
    private String readDemandHouseCache() {
            return SharedPreferenceUtils.getShareDateString(getDemandHouseCacheKey(), "");
        }

    //租客配置
    private String fetchDemandHouseFile() {
            String filePath = CitySwitchTool.getCityCode() + "/" + DEMAND_HOUSE_FILE;
            String fileData = SystemUtils.readAssetFile(context, filePath);
            saveDemandHouseCache(fileData);
            return fileData;
        }

    /*********************************CacheKey********************************************************/
    private String getCityInfoCacheKey() {
        // Builds keys such as "sh_cityinfo", so each city keeps its own stored string and
        // switching cities never reads another city's data.
        return CitySwitchTool.getCityCode() + "_" + CITY_INFO_KEY;
    }

    private String getSolrCodeCacheKey() {
        return CitySwitchTool.getCityCode() + "_" + SOLR_CODE_KEY;
    }

    /**
     * Same "<cityCode>_<key>" pattern, but public, so code outside this class can address the rent
     * entry directly.
     */
    public String getRentSolrCodeCacheKey() {
        return CitySwitchTool.getCityCode() + "_" + RENT_SOLR_CODE_KEY;
    }

    private String getSchoolSolrCodeCacheKey() {
        return CitySwitchTool.getCityCode() + "_" + SCHOOL_SOLR_CODE_KEY;
    }

    private String getCommunitySolrCodeCacheKey() {
        return CitySwitchTool.getCityCode() + "_" + COMMUNITY_SOLR_CODE_KEY;
    }


    //租客配置
        private String getDemandHouseCacheKey() {
            // Gives a key such as "sh_demandhouse_config"; this key is never recorded in
            // cityCacheMap.
            return CitySwitchTool.getCityCode() + "_" + DEMAND_HOUSE_CONFIG_KEY;
        }

    /********************************************************Network*******************************************************************/
    public void fetchAllConfigsFromNetwork() {
        fetchCityInfoFromNetwork();
        fetchSolrCodeFromNetwork();
        fetchSchoolDistrictSolrCodeFromNetwork();
        fetchRentSolrCodeFromNetwork();
        fetchCommunityFilterFromNetwork();
    }

    /**
     * Reloads local data only; each step is skipped for a config already refreshed for the current
     * city.
     */
    public void refreshAllLocalConfigs() {
        refreshCityInfo();
        refreshSolrCode();
        refreshSchoolDistrictSolrCode();
        refreshRentSolrCode();
        refreshCommunityFilter();
    }

    private void fetchCityInfoFromNetwork() {
        LJApi.getInstance().getCityData((new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to CityDataResult; an object of another type would throw
                // ClassCastException.
                handleCityInfo((CityDataResult) result);
            }

            private void handleCityInfo(CityDataResult cityInfo) {
                // An empty info list counts as a failed fetch, because the loaders need at least
                // one entry to take index 0.
                if (cityInfo==null || cityInfo.data==null || cityInfo.data.info==null || cityInfo.data.info.isEmpty()) {
                    refreshCityInfo();
                    return;
                }
                // The field takes the first entry at once. The whole response is saved so that a
                // later loadCityInfo parses the same CityDataResult shape.
                cityAreaInfo = cityInfo.data.info.get(0);
                String cacheString = NetWorkManager.objectToJsonStr(cityInfo);
                saveCityInfoCache(cacheString);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // On failure, local data is loaded instead. This does nothing if the current city
                // was already refreshed.
                refreshCityInfo();
            }
        }));
    }

    private void fetchSolrCodeFromNetwork() {
        LJApi.getInstance().getSolrCodes((new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                handleSolrCode((SolrCodeResultData) result);
            }

            private void handleSolrCode(SolrCodeResultData solrCodeResultData) {
                // There is no emptiness check here, because info is a single object rather than a
                // list.
                if (solrCodeResultData==null || solrCodeResultData.data==null || solrCodeResultData.data.info==null) {
                    refreshSolrCode();
                    return;
                }
                // The new codes replace the in-memory field and the city's stored string, so later
                // getSolrCodeInfo calls see them without a reload.
                solrCodeInfo = solrCodeResultData.data.info;
                String jsonStr = NetWorkManager.objectToJsonStr(solrCodeResultData);
                saveSolrCodeCache(jsonStr);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                refreshSolrCode();
            }
        }));
    }


    private void fetchRentSolrCodeFromNetwork() {
        // Results come from getSolrCodeMapping and are stored under the rent key and field.
        LJApi.getInstance().getSolrCodeMapping((new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                handleRentSolrCode((SolrCodeResultData) result);
            }

            private void handleRentSolrCode(SolrCodeResultData solrCodeResultData) {
                if (solrCodeResultData==null || solrCodeResultData.data==null || solrCodeResultData.data.info==null) {
                    refreshRentSolrCode();
                    return;
                }
                rentSolrCodeInfo = solrCodeResultData.data.info;
                String jsonStr = NetWorkManager.objectToJsonStr(solrCodeResultData);
                saveRentSolrCodeCache(jsonStr);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                refreshRentSolrCode();
            }
        }));
    }

    private void fetchSchoolDistrictSolrCodeFromNetwork() {
        // Same handling as fetchSolrCodeFromNetwork, but it writes the school-district field and
        // key.
        LJApi.getInstance().getSchoolDistrictSolrCodes((new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                handleSchoolDistrictSolrCode((SchoolDistrictSolrCodeResultData) result);
            }

            private void handleSchoolDistrictSolrCode(SchoolDistrictSolrCodeResultData solrCodeResultData) {
                if (solrCodeResultData==null || solrCodeResultData.data==null || solrCodeResultData.data.info==null) {
                    refreshSchoolDistrictSolrCode();
                    return;
                }
                schoolDistrictSolrCodeInfo = solrCodeResultData.data.info;
                String resultJson = NetWorkManager.objectToJsonStr(solrCodeResultData);
                saveSchoolDistrictSolrCodeCache(resultJson);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                refreshSchoolDistrictSolrCode();
            }
        }));
    }

    private void fetchCommunityFilterFromNetwork() {
        LJApi.getInstance().getCommunityFilters( new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                handleCommunityFilter((CommunityFilterResponse) result);
            }

            private void handleCommunityFilter(CommunityFilterResponse filterResponse) {
                // Only a null response is rejected. A response with null data or info is still
                // stored, and the getter's repairs make up for it.
                if (filterResponse != null ) {
                    communityFilterResponse = filterResponse;
                    String resultJson = NetWorkManager.objectToJsonStr(filterResponse);
                    saveCommunityFilterCache(resultJson);
                } else {
                    refreshCommunityFilter();
                }

            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // Falls back to local data once per city through refreshCommunityFilter.
                refreshCommunityFilter();
            }
        });

    }


    /************Demand House Config***********************/
    public GetDemandhouseResponseBean getDemandHouseConfig() {
        String cacheJson = readDemandHouseCache();
        if (TextUtils.isEmpty(cacheJson)) {
            String fileString = fetchDemandHouseFile();
            cacheJson = fileString;
        }
        return (GetDemandhouseResponseBean) NetWorkManager.jsonToObj(cacheJson, GetDemandhouseResponseBean.class);
    }

    public void saveDemandHouseConfig(GetDemandhouseResponseBean demandhouseResponseBean) {
            // A null bean is ignored and the stored config stays as it was.
            if (demandhouseResponseBean != null) {
                String cacheJson = NetWorkManager.objectToJsonStr(demandhouseResponseBean);
                saveDemandHouseCache(cacheJson);
            }

    }

    /*********************************CacheFlag***********************************************/
    private boolean isCached(String cacheKey) {
        // Compares the recorded city code with the current one. A key never marked maps to null,
        // which matches only if the current city code is also null.
        return TextUtils.equals(cityCacheMap.get(cacheKey), CitySwitchTool.getCityCode());
    }

    private void markCached(String cacheKey) {
        // Records the city code at the moment of the call, so a later city switch makes isCached
        // false again for this key.
        cityCacheMap.put(cacheKey, CitySwitchTool.getCityCode());
    }
}
