/*
 * Looks up one field of a subway line in a list of CitySubwayInfo by its subway_line_id. Each
 * method scans the list in order and returns the field of the first matching entry. The two string
 * lookups return null, and the two coordinate lookups return 0, when the list is empty, the id is
 * empty or nothing matches. Because of that, a stored coordinate of exactly 0 cannot be told apart
 * from a miss.
 */
package com.torneza.android.map.util;

import android.text.TextUtils;

import com.torneza.bean.CitySubwayInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import java.util.List;

public class SubwayLineDataUtil {

    /**
     * description : 获取指定id下baiduLineId
     */
    public static String getBaiduSubwayLineId(List<CitySubwayInfo> citySubwayInfoList, String LinedId) {
        // Bails out before the scan when the list has no entries or the id is empty.
        if (!CollectionUtils.isNotEmpty(citySubwayInfoList) || TextUtils.isEmpty(LinedId)) {
            return null;
        }
        for (CitySubwayInfo info : citySubwayInfoList) {
            // equals is called on the given id, so an entry whose subway_line_id is null simply
            // does not match.
            if (LinedId.equals(info.subway_line_id)) {
                return info.baidu_subway_line_id;
            }
        }
        return null;
    }

    /**
     * description : 获取指定id下地铁线路名
     */
    public static String getSubwayLineName(List<CitySubwayInfo> citySubwayInfoList, String LinedId) {
        if (!CollectionUtils.isNotEmpty(citySubwayInfoList) || TextUtils.isEmpty(LinedId)) {
            return null;
        }
        for (CitySubwayInfo info : citySubwayInfoList) {
            if (LinedId.equals(info.subway_line_id)) {
                return info.subway_line_name;
            }
        }
        return null;
    }

    /**
     * description : 获取指定id下地铁线路baidu经度
     */
    public static double getSubwayLineLongitude(List<CitySubwayInfo> citySubwayInfoList, String LinedId) {
        if (!CollectionUtils.isNotEmpty(citySubwayInfoList) || TextUtils.isEmpty(LinedId)) {
            // 0 stands for "not found" here and in the latitude lookup below.
            return 0;
        }
        for (CitySubwayInfo info : citySubwayInfoList) {
            if (LinedId.equals(info.subway_line_id)) {
                return info.longitude;
            }
        }
        return 0;
    }

    /**
     * description : 获取指定id下地铁线路baidu纬度
     */
    public static double getSubwayLineLatitude(List<CitySubwayInfo> citySubwayInfoList, String LinedId) {
        if (!CollectionUtils.isNotEmpty(citySubwayInfoList) || TextUtils.isEmpty(LinedId)) {
            return 0;
        }
        for (CitySubwayInfo info : citySubwayInfoList) {
            if (LinedId.equals(info.subway_line_id)) {
                return info.latitude;
            }
        }
        return 0;
    }
}
