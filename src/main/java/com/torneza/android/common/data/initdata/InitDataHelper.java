/*
 * Turns labeled init data from InitDataUtil into typed beans for update, loan rate, city area,
 * filter and trade settings. The loan rate getter and both city area getters check the fetched
 * data. When it is unusable, they fall back to JSON files bundled as assets. The city getters end
 * with an empty CityAreaInfo, so they return a non-null object. The remaining getters pass through
 * whatever getData returns, and one shared instance is reached through getInstance.
 */
package com.torneza.android.common.data.initdata;

import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.android.calculator.model.LoanRateInfoList;
import com.torneza.android.homepage.model.MyTradeModel;
import com.torneza.android.schoolhouse.model.SchoolFilterBean;
import com.torneza.bean.AppUpdateInfo;
import com.torneza.bean.CityAreaInfo;
import com.torneza.bean.CityAreaList;
import com.torneza.bean.FilterConfigData;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.initdata.InitDataUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;

import java.util.List;

/**
 * 各种initData数据转化helper方法在这里
 */

public class InitDataHelper {
    private InitDataUtil initDataUtil;

    InitDataHelper() {
        initDataUtil = new InitDataUtil();
    }

    public static InitDataHelper getInstance() {
        return SingletonHolder.instance;
    }

    public AppUpdateInfo getAppUpdateInfo() {
        return initDataUtil.getData("version", AppUpdateInfo.class);
    }

    public LoanRateInfoList getLoanRateInfo() {
        LoanRateInfoList infoList = initDataUtil.getData("loan_rate_v2", LoanRateInfoList.class);

        // The commercial and fund lists must both be non-empty. If either is missing or empty, the
        // whole result is replaced by the bundled loanRateInfo.json asset rather than merged with
        // it.
        if (infoList == null
                || infoList.commercial == null || infoList.commercial.size() <= 0
                || infoList.fund == null || infoList.fund.size() <= 0) {
            return DataUtil.fromAsset(LoanRateInfoList.class, "loanRateInfo.json");
        }
        return infoList;
    }

    public CityAreaInfo getCityAreaInfo() {
        CityAreaList cityAreaList = initDataUtil.getData("city_info", CityAreaList.class);

        CityAreaInfo cityAreaInfo = null;
        // Only the first entry of city_info is used, and only when it has at least one district;
        // otherwise the bundled asset is searched.
        if (cityAreaList != null && cityAreaList.info != null && !cityAreaList.info.isEmpty()) {
            cityAreaInfo = cityAreaList.info.get(0);
            if (cityAreaInfo != null && CollectionUtils.isNotEmpty(cityAreaInfo.district)) {
                return cityAreaInfo;
            }
        }

        cityAreaList = DataUtil.fromAsset(CityAreaList.class, "city_info_secd.json");
        if (cityAreaList != null) {
            List<CityAreaInfo> cityInfoList = cityAreaList.info;
            for (int i = 0; i < cityInfoList.size(); i++) {
                // City ids are compared as strings, so a current id of 12 must match a city_id of
                // exactly "12".
                if (cityInfoList.get(i).city_id.equals(String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityId()))) {
                    cityAreaInfo = cityInfoList.get(i);
                    return cityAreaInfo;
                }
            }
        }
        // When neither source has a match, the result is an empty CityAreaInfo rather than null.
        cityAreaInfo = new CityAreaInfo();

        return cityAreaInfo;
    }

    public CityAreaInfo getNhCityAreaInfo() {
        CityAreaInfo cityAreaInfo = initDataUtil.getData("nh_city_info", CityAreaInfo.class);
        String cityId = MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId;
        // The fetched data is kept only when its city_id matches, ignoring case, the city saved in
        // shared preferences. The asset search below instead matches the id from
        // CityConfigCacheHelper.
        if (cityAreaInfo == null || !cityId.equalsIgnoreCase(cityAreaInfo.city_id)) {
            CityAreaList cityAreaList = DataUtil.fromAsset(CityAreaList.class, "city_info_nh.json");
            if (cityAreaList != null) {
                List<CityAreaInfo> cityInfoList = cityAreaList.info;
                for (int i = 0; i < cityInfoList.size(); i++) {
                    if (cityInfoList.get(i).city_id.equals(String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityId()))) {
                        cityAreaInfo = cityInfoList.get(i);
                        return cityAreaInfo;
                    }
                }
            }
            cityAreaInfo = new CityAreaInfo();
        }
        return cityAreaInfo;
    }

    /**
     * key：search_filter
     */
    public FilterConfigData getFilterConfig() {
        return initDataUtil.getData("search_filter", FilterConfigData.class);
    }

    public SchoolFilterBean getSchoolFilter() {
        return initDataUtil.getData("xqf_filter", SchoolFilterBean.class);
    }

    public boolean isTradeShow() {
        MyTradeModel myTradeModel = initDataUtil.getData("te_is_show", MyTradeModel.class);
        // True only when the te_is_show bean exists and its flag equals 1; a missing bean reads as
        // hidden.
        return myTradeModel != null ? myTradeModel.getIsShow() == 1 : false;
    }

    public String getTradeUrl() {
        MyTradeModel myTradeModel = initDataUtil.getData("te_is_show", MyTradeModel.class);
        // Returns an empty string instead of null when the bean or its URL is absent.
        return myTradeModel != null && !TextUtils.isEmpty(myTradeModel.getUrl()) ? myTradeModel.getUrl() : "";
    }

    /** Lazy holder: the instance is built on the first getInstance(). */
    private static class SingletonHolder {
        static final InitDataHelper instance = new InitDataHelper();
    }
}
