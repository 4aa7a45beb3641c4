/*
 * Loads filter dictionaries kept as JSON text in shared preferences and parses them with Gson.
 * getFilterData, getSolrCodeResultData() and getSchoolDistrictSolrCodeResultData keep their result
 * in static ContantsValue fields. They reparse only when that field is null or
 * ContantsValue.FLAG_SORT is set, and each clears FLAG_SORT afterwards. The getDefault methods
 * parse afresh on every call, while filterData keeps one parsed copy per caller key until
 * clearFilterSolrData drops it.
 */
package com.cydetec.sh.android.tenement.Utils;

import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.google.gson.Gson;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;

import java.util.HashMap;

public class Utils
{
    /**
     * Reads the rent filter dictionary that FilterConfig caches for the current city. Returns null
     * when nothing is stored there or the stored text fails to parse;
     * the exception is printed and swallowed.
     */
    public static SolrCodeInfo getDefaultFilterData()
    {
        String data = SharedPreferenceUtils.getShareDateString(FilterConfig.getInstance().getRentSolrCodeCacheKey(), "");
        if (!StringUtils.isEmpty(data))
        {
            try
            {
                Gson gson = new Gson();
                SolrCodeResultData result = gson.fromJson(data,
                        SolrCodeResultData.class);
                return result.data.info;
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Returns the rent filter dictionary held in ContantsValue.SorlCodeInfo, rebuilding it from
     * the FilterConfig cache key when FLAG_SORT is set or nothing is cached yet.
     */
    public static SolrCodeInfo getFilterData()
    {
        if (ContantsValue.FLAG_SORT || ContantsValue.SorlCodeInfo == null)
        {
            Gson gson = new Gson();
            String data = SharedPreferenceUtils.getShareDateString(FilterConfig.getInstance().getRentSolrCodeCacheKey(), "");
            SolrCodeResultData result = gson.fromJson(data, SolrCodeResultData.class);
            // A null parse result falls back to the dictionary that FilterConfig supplies
            // directly.
            ContantsValue.SorlCodeInfo = result == null ? FilterConfig.getInstance().getRentSolrCodeInfo() : result.data.info;
        }
        // All three cached getters clear the same FLAG_SORT, so after it is set only the first of
        // them to be called reparses; the others keep a non-null cache.
        ContantsValue.FLAG_SORT = false;
        return ContantsValue.SorlCodeInfo;
    }
    
    public static SolrCodeResultData getSolrCodeResultData()
    {
        // Reads the tag filter key from Common, unlike getFilterData, which reads the FilterConfig
        // rent key.
        if (ContantsValue.solrData == null || ContantsValue.FLAG_SORT)
        {
            String data = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
            Gson gson = new Gson();
            ContantsValue.solrData = gson.fromJson(data, SolrCodeResultData.class);
        }
        ContantsValue.FLAG_SORT = false;
        return ContantsValue.solrData;
    }
    public static SchoolDistrictSolrCodeResultData getSchoolDistrictSolrCodeResultData()
    {
        if (ContantsValue.schoolDistrictsolrData == null || ContantsValue.FLAG_SORT)
        {
            String data = SharedPreferenceUtils.getShareDateString(Common.getSchoolDistrictTagFilterAttrs(), "");
            Gson gson = new Gson();
            ContantsValue.schoolDistrictsolrData = gson.fromJson(data, SchoolDistrictSolrCodeResultData.class);
        }
        ContantsValue.FLAG_SORT = false;
        return ContantsValue.schoolDistrictsolrData;
    }
    public static SolrCodeResultData getDefaultSolrCodeResultData()
    {
        String data = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
        Gson gson = new Gson();
        return gson.fromJson(data, SolrCodeResultData.class);
    }
    /**
     * Per-key cache in which each key gets its own parsed object, so changes a caller makes to one
     * key's data do not reach another key's.
     */
    public static HashMap<String, SolrCodeResultData> filterData = new HashMap<String, SolrCodeResultData>();
    public static SolrCodeResultData getSolrCodeResultData(String key)
    {
        SolrCodeResultData data = filterData.get(key);
        // A null parse result is stored as well, but get returns null for it, so the next call
        // parses again.
        if (data == null)
        {
            data = getDefaultSolrCodeResultData();
            filterData.put(key, data);
        }
        return data;
    }
    public static void clearFilterSolrData(String key)
    {
        filterData.remove(key);
    }
}
