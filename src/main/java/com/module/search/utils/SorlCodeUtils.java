/*
 * Turns search filter state into URL path tags and display strings. buildFilterPath joins a
 * house-type prefix with a region segment, a subway segment, the other filter codes and either a
 * keyword or an advanced-search segment. buildFilterPathCompact is the same path with its commas
 * removed. buildDistanceFilterJson wraps a distance filter as a JSON array, and parseRangeFilter
 * renders the first range code in a string as readable text. All methods are static and keep no
 * state.
 */
package com.module.search.utils;

import android.text.TextUtils;

import com.module.search.type.SorlCodeType;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各页面跳转前，先将搜索条件转换为 UrlTag
 */
public class SorlCodeUtils {

    /**
     * 构造筛选路径（urltag）
     *
     * @param isUr       true 为地铁房路径，false 为二手房路径
     * @param filtersMap 筛选
     * @param searchRsq  高级搜索
     * @param searchStr  关键字
     */
    public static String buildFilterPath(boolean isUr, HashMap<String, Object> filtersMap, String searchRsq, String searchStr) {
        // 下一段之前是否还需要加 "/"
        boolean needSlash = true;
        // The path starts with one of two fixed prefixes, e.g. isUr false with only
        // districtSpelling "pudong" set gives "ershoufang/pudong".
        StringBuilder buffer = new StringBuilder();
        if (isUr) {
            buffer.append("ditiefang");
        } else {
            buffer.append("ershoufang");
        }
        //区域
        if (filtersMap.containsKey("districtSpelling")) {
            if (filtersMap.containsKey("plateSpelling")) {
                buffer.append("/").append(filtersMap.get("plateSpelling"));
            } else {
                buffer.append("/").append(filtersMap.get("districtSpelling"));
            }
        }
        //地铁线
        if (filtersMap.containsKey("lineCode")) {
            if (filtersMap.containsKey("stopCode")) {
                buffer.append("/").append(filtersMap.get("stopCode"));
            } else {
                buffer.append("/").append(filtersMap.get("lineCode"));
            }
        }
        //其他筛选
        for (String string : SorlCodeType.sortCodesFull) {
            if (filtersMap.containsKey(string)) {
                if (needSlash) {
                    buffer.append("/");
                    needSlash = false;
                }
                buffer.append((String) filtersMap.get(string)).append(",");
            }
        }
        // needSlash is still true only when no filter code was added. In that case the keyword
        // gets its own slash; otherwise it follows the trailing comma directly, e.g. "/a1,qfoo".
        if (!TextUtils.isEmpty(searchStr)) {
            if (needSlash) {
                buffer.append("/");
            }
            buffer.append("q").append(searchStr);
        }
        // The advanced-search segment is written only when there is no keyword, so a keyword wins
        // when both are set.
        if (!TextUtils.isEmpty(searchRsq) && TextUtils.isEmpty(searchStr)) {
            if (needSlash) {
                buffer.append("/");
            }
            buffer.append("rs").append(searchRsq);
        }
        return buffer.toString();
    }

    /**
     * 同 buildFilterPath，但去掉所有逗号
     */
    public static String buildFilterPathCompact(boolean isUr, HashMap<String, Object> filtersMap, String searchRsq, String searchStr) {
        // Every comma is removed, including any inside the region or keyword values, e.g.
        // "/a1,b2," becomes "/a1b2".
        return buildFilterPath(isUr, filtersMap, searchRsq, searchStr)
                .replace(",", "");
    }

    /**
     * 构造地图位置搜索的关键字
     * 目前只支持距离搜索
     */
    public static String buildDistanceFilterJson(HashMap<String, Object> filtersMap) throws JSONException {
        JSONArray array = new JSONArray();
        // With no km key the result is the empty array "[]". The km value must be a Double and is
        // divided by 1000, so 3000.0 becomes 3.0 in urldata.
        if (filtersMap.containsKey("km")) {
            JSONObject object = new JSONObject();
            object.put("urldata", ((Double) filtersMap.get("km")).doubleValue() / 1000.0);
            object.put("text", "附近" + filtersMap.get("kmName"));
            object.put("key", "distance");
            array.put(object);
        }
        return array.toString();
    }

    /**
     * 获取显示用的范围关键字
     */
    public static String parseRangeFilter(String rs) {
        String filterStr = "";
        // Only the first match is used: one lowercase letter, digits, "to", digits. E.g.
        // "b100to200" gives start "b", parts "100" and "200", and the text "100-200" followed by
        // the unit name looked up for "b". rs must not be null.
        Pattern p = Pattern.compile("[a-z]\\d*to\\d*");
        Matcher matcher = p.matcher(rs);
        if (matcher.find()) {
            String rangeStr = matcher.group();
            String start = rangeStr.substring(0, 1);
            rangeStr = rangeStr.substring(1);
            // The limit -1 keeps an empty trailing part, so an open range such as "b100to" still
            // yields two parts and renders as "100-" plus the unit. With no match the method
            // returns the empty string.
            String[] str = rangeStr.split("to", -1);
            filterStr = str[0] + "-" + str[1] + SorlCodeType.getUnitName(start);
        }
        return filterStr;
    }
}
