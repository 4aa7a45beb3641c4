/*
 * Query parameters for the map listing search, defaulting to city "sh", zeroed map bounds and
 * empty strings, with a check for whether any filter other than location and type has been set.
 */
package com.cydetec.sh.android.map.model.request;

import com.cydetec.sh.android.utils.StringUtils;

/**
 * 二手房搜索请求时请求参数类
 */
public class MapSecondHandParam {
    public String cityCode = "sh";
    public String type = "";
    public double minLatitude = 0D;
    public double maxLatitude = 0D;
    public double minLongitude = 0D;
    public double maxLongitude = 0D;
    public String districtSpelling = "";
    public String plateSpelling = "";
    public String a = "";
    public String c = "";
    public String f = "";
    public String l = "";
    public String p = "";
    public String u = "";
    public String t = "";
    public String v = "";
    public String y = "";
    public String b = "";
    public String m = "";
    public String query = "";

    //是否设置了任何一项搜索条件
    public boolean hasSetProperty() {
        // Becomes true as soon as any of district, plate, the one-letter fields or query is
        // non-empty. cityCode, type and the four bounds are not checked, so a param with only
        // minLatitude set returns false, while one with query "x" returns true.
        boolean hasProperty = false;
        if (!StringUtils.isEmpty(districtSpelling) || !StringUtils.isEmpty(plateSpelling)) {
            hasProperty = true;
        }
        if (!StringUtils.isEmpty(a) || !StringUtils.isEmpty(c) || !StringUtils.isEmpty(f) || !StringUtils.isEmpty(l)) {
            hasProperty = true;
        }
        if (!StringUtils.isEmpty(p) || !StringUtils.isEmpty(u) || !StringUtils.isEmpty(t) || !StringUtils.isEmpty(v)) {
            hasProperty = true;
        }
        if (!StringUtils.isEmpty(y) || !StringUtils.isEmpty(b) || !StringUtils.isEmpty(m) || !StringUtils.isEmpty(query)) {
            hasProperty = true;
        }
        return hasProperty;
    }
}
