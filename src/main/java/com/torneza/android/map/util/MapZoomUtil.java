/*
 * Maps zoom levels to map display types, and types to zoom levels, including the zoom to jump to
 * when a marker is tapped. Two sets of thresholds coexist. The older methods use community at 17
 * and bizcircle at 14; the level-based and mode-based ones use community at 16 and a middle band
 * from 13. The same level can therefore give different types: 16.5 is bizcircle in the first set
 * and community in the second. Only the mode-aware methods consult the current city and channel,
 * through isDefaultCity, and that check alone selects the segment type below 13.
 */
package com.torneza.android.map.util;

import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

/**
 * 封装关于缩放界面级别相关的数据和业务逻辑<br>
 *
 */
public class MapZoomUtil {

    /**
     * The allowed zoom range. MAX also serves as the jump target for reaching community level.
     */
    public static final float MIN_ZOOM_LEVEL = 12.0f;//缩放最小级别
    public static final float MAX_ZOOM_LEVEL = 18.0f;//缩放最大级别

    /**
     * Several constants share values, for example 17 here and 16 for COMMUNITY_MAX_ZOOM, so check
     * which one a method reads before changing it.
     */
    private static final float COMMUNITY_MIN_ZOOM = 17.0f;// 小区级展示
    private static final float BIZCIRCLE_MIN_ZOOM = 14.0f;// 具体商圈
    private static final float BIZCIRCLE_DEFAULT_ZOOM = 15.0f;// 默认商圈级别
    private static final float DISTRICT_MIN_ZOOM = 8.0f;// 大区域

    private static final float COMMUNITY_DEFAULT_ZOOM = 17.0f;
    private static final float DISTRICT_DEFAULT_ZOOM = 12.0f;

    private static final float DISTRICT_MAX_ZOOM = 8.0f;
    private static final float DISTRICT_MAX_DEFAULT_ZOOM = 12.0f;
    private static final float STATION_MIN_ZOOM = 16.0f;
    private static final float STATION_MAX_ZOOM = 13.0f;
    private static final float STATION_DEFAULT_ZOOM = 13.0f;
    private static final float SEGMENT_DEFAULT_ZOOM = 15.0f;
    private static final float COMMUNITY_MAX_ZOOM = 16.0f;//显示小区级别
    private static final float SEGMENT_MAX_ZOOM = 17.0f;
    private static final float SEGMENT_MAX_DEFAULT_ZOOM = 15.0f;



    /**
     * 根据切换的地图级别获取展示地图类型
     *
     * @param zoomLevel zoom level
     * @return type of map
     */
    public static String getTypeForZoom(float zoomLevel) {
        String type;
        // 17 and above is community, 14 up to 17 is bizcircle, and below 14 is district; for
        // example, 15.5 gives bizcircle.
        if (zoomLevel >= MapZoomUtil.COMMUNITY_MIN_ZOOM) {
            type = "community";
        } else if (zoomLevel < MapZoomUtil.COMMUNITY_MIN_ZOOM && zoomLevel >= MapZoomUtil.BIZCIRCLE_MIN_ZOOM) {
            type = "bizcircle";
        } else {
            type = "district";
        }
        return type;
    }

    public static float getMinZoomForType(String type) {
        // community gives 17, bizcircle gives 14, and district or any unknown type gives 8. type
        // must be non-null.
        float level = DISTRICT_MIN_ZOOM;
        switch (type) {
            case "community":
                level = COMMUNITY_MIN_ZOOM;
                break;
            case "bizcircle":
                level = BIZCIRCLE_MIN_ZOOM;
                break;
            default:
                break;
        }
        return level;
    }

    /**
     * 根据具体级别获取后续地图级别的默认缩放级别<br>
     * 主要是在搜索框内的搜索点(区县，商圈，小区)使用
     *
     * @param type 目标界面地图类型
     * @return 地图缩放级别
     */
    public static float getDefaultZoomForType(String type) {
        // community jumps straight to 18, bizcircle to 15, and anything else to 12.
        float level = DISTRICT_DEFAULT_ZOOM;
        switch (type) {
            case "community":
                level = MAX_ZOOM_LEVEL;
                break;
            case "bizcircle":
                level = BIZCIRCLE_DEFAULT_ZOOM;
                break;
            default:
                break;
        }
        return level;
    }

    /**
     * 根据切换的地图级别获取下一级别的缩放级别
     *
     * @param zoomLevel 当前地图级别
     * @return 下一级别的缩放级别，0表示不需要切换
     */
    public static float getZoomOffset(float zoomLevel) {
        float zoom;
        // At 17 or above it returns 0, meaning no switch. From 14 up to 17 it goes to 18, which is
        // community. Below 14 it goes to 15, which getTypeForZoom reads as bizcircle; for example,
        // 12.3 gives 15.
        if (zoomLevel >= MapZoomUtil.COMMUNITY_MIN_ZOOM) {
            zoom = 0;
        } else if (zoomLevel < MapZoomUtil.COMMUNITY_MIN_ZOOM && zoomLevel >= MapZoomUtil.BIZCIRCLE_MIN_ZOOM) {
            zoom = MAX_ZOOM_LEVEL;
        } else {
            zoom = BIZCIRCLE_DEFAULT_ZOOM;
        }

        return zoom;
    }

    public static String getTypeForZoomAndMode(float zoomLevel, int channelType) {
        String curMapType;
        // 16 and above is community, 13 up to 16 is station, and below 13 is segment only for the
        // default city in second-hand mode, otherwise station again.
        if (zoomLevel >= COMMUNITY_MAX_ZOOM) {
            curMapType = "community";
        } else if (zoomLevel < COMMUNITY_MAX_ZOOM && zoomLevel >= STATION_MAX_ZOOM) {
            curMapType = "station";
        } else {
            curMapType = isDefaultCity(channelType) ? "segment" : "station";
        }
        return curMapType;
    }

    public static float getMaxZoomForType(String type) {
        // community gives 17, station gives 15, and anything else gives 12.
        float level = DISTRICT_MAX_DEFAULT_ZOOM;
        switch (type) {
            case "community":
                level = COMMUNITY_MIN_ZOOM;
                break;
            case "station":
                level = SEGMENT_DEFAULT_ZOOM;
                break;
            default:
                break;
        }
        return level;
    }

    public static float getZoomForModeAndLevel(float zoomLevel, int channelType) {
        float zoom;
        // 0 at 16 or above means stay. From the 13–16 band it jumps to 17, in community. Below 13
        // the default city goes to 15, in the station band, while other cities jump straight to
        // 17.
        if (zoomLevel >= COMMUNITY_MAX_ZOOM) {
            zoom = 0;
        } else if (zoomLevel < COMMUNITY_MAX_ZOOM && zoomLevel >= STATION_MAX_ZOOM) {
            zoom = SEGMENT_MAX_ZOOM;
        } else if (isDefaultCity(channelType)) {
            zoom = SEGMENT_MAX_DEFAULT_ZOOM;
        } else {
            zoom = SEGMENT_MAX_ZOOM;
        }
        return zoom;
    }

    public static boolean isDefaultCity(int channelType) {
        // True only when the current city id is 110000 and the channel is the second-hand code 0.
        return 110000 == CityConfigCacheHelper.getInstance().getCurrentCityId() && channelType == MapChannelUtil.ERSHOUFANG_CHANNEL;
    }

    public static float getDistrictZoomForType(String type) {
        // bizcircle gives 15, district gives 12, and community or any unknown type gives 17.
        float level = SEGMENT_MAX_ZOOM;
        switch (type) {
            case "bizcircle":
                level = SEGMENT_MAX_DEFAULT_ZOOM;
                break;
            case "district":
                level = DISTRICT_MAX_DEFAULT_ZOOM;
                break;
            case "community":
            default:
                break;
        }
        return level;
    }

    public static String getTypeForZoomLevel(float zoomLevel) {
        String type;
        // Uses the same thresholds as getTypeForZoomAndMode, but names the middle band bizcircle
        // and the low band district, with no city check.
        if (zoomLevel >= COMMUNITY_MAX_ZOOM) {
            type = "community";
        } else if (zoomLevel < COMMUNITY_MAX_ZOOM && zoomLevel >= STATION_MAX_ZOOM) {
            type = "bizcircle";
        } else {
            type = "district";
        }
        return type;
    }

    public static float getZoomOffsetForLevel(float zoomLevel) {
        float zoom;
        // Like getZoomForModeAndLevel without the city check: below 13 it always returns 15, so a
        // district tap lands in the middle band.
        if (zoomLevel >= COMMUNITY_MAX_ZOOM) {
            zoom = 0;
        } else if (zoomLevel < COMMUNITY_MAX_ZOOM && zoomLevel >= STATION_MAX_ZOOM) {
            zoom = SEGMENT_MAX_ZOOM;
        } else {
            zoom = SEGMENT_MAX_DEFAULT_ZOOM;
        }
        return zoom;
    }
}
