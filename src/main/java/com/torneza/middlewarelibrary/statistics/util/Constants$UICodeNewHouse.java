/*
 * Holds new-house page codes and numeric event codes stored as strings; a suffix after an
 * underscore makes a separate value, so "10013", "10013_0", "10013_7" and "10013_8" never equal
 * one another.
 */
package com.torneza.middlewarelibrary.statistics.util;

public interface Constants$UICodeNewHouse {
    /**
     * 新房户型详情
     */
    String newHouseFrameDetail = "newhouse/project/framedetail";
    /**
     * 新房图片详情
     */
    String newHouseImageDetail = "newhouse/project/imagedetail";
    /**
     * 周边配套
     */
    String newHouseNearby = "newhouse/project/nearby";
    /**
     * 地图找房
     */
    String mapSearchNewHouse = "mapsearch";
    /**
     * 搜索页
     */
    String searchPage = "searchpage";


    // 新房埋点事件编号
    String eventCode10005 = "10005";
    String eventCode10008 = "10008";
    String eventCode10009 = "10009";
    String eventCode10047 = "10047";
    String eventCode10048 = "10048";

    String eventCode10012 = "10012";
    /**
     * A startsWith("10013") check matches all four 10013 codes at once, while equals matches only
     * one.
     */
    String eventCode10013_0 = "10013_0";
    String eventCode10013 = "10013";
    String eventCode10013_7 = "10013_7";
    String eventCode10013_8 = "10013_8";
    String eventCode10014 = "10014";
    /**
     * Only suffixed forms of 10015 exist here; no bare "10015" constant is declared.
     */
    String eventCode10015_1 = "10015_1";
    String eventCode10015_2 = "10015_2";
    String eventCode10016 = "10016";
    String eventCode10079 = "10079";
    String eventCode10080 = "10080";
    String eventCode10081 = "10081";
    String eventCode10096 = "10096";
    String eventCode10120 = "10120";
    String eventCode10121 = "10121";

    String eventCode10143 = "10143";


}
