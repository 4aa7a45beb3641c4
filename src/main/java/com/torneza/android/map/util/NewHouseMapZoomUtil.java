/*
 * Zoom logic for the new house map, which has two levels: at or above 14 the map shows buildings,
 * below it districts. Type lookups return the level to show or to jump to for a type. The offset
 * helpers return 15 to enter building level, or 0 when the map is already there. TYPE_KEY_MAP,
 * filled by the static block when the class loads, maps filter parameter keys to the type the map
 * should open at. Null or empty types are accepted and treated as district.
 */
package com.torneza.android.map.util;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 封装关于缩放界面级别相关的数据和业务逻辑<br>
 *
 */

public class NewHouseMapZoomUtil {
    /**
     * The single split between district and build; 14 itself already counts as build.
     */
    private static final float BUILD_ZOOM_THRESHOLD = 14.f;//楼盘地图的展示层级

    /**
     * The jump target for entering build level; being above 14, it always lands in build.
     */
    private static final float BUILD_ZOOM = 15.0f;//地图显示楼盘层级
    public static final float DEFAULT_ZOOM = 12.0f;//地图默认区县层级的缩放层级


    private static final float DISTRICT_MIN_ZOOM = 8.0f;// 区县层级标签的最小展示层级
    private static final float DISTRICT_ZOOM = 12.0f;//切换区县层级地图

    private static final float BUILD_MIN_ZOOM = 8.0f;
    private static final float BUILD_DEFAULT_ZOOM = 12.0f;


    /**
     * Public and mutable, so any caller can add mappings. Its entries come from the static block
     * at the end of the class.
     */
    public static final Map<String, String> TYPE_KEY_MAP = new LinkedHashMap<>();//筛选参数key映射到地图类型

    public static float getMinZoomForType(String type) {
        float level = DISTRICT_MIN_ZOOM;
        // A null or empty type skips the switch and keeps 8, the same as district.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "build":
                    level = BUILD_ZOOM_THRESHOLD;
                    break;
                case "district":
                default:
                    break;
            }
        }
        return level;
    }

    /**
     * 根据具体级别获取后续地图级别的默认缩放级别<br>
     *
     * @param type 目标界面地图类型
     * @return 地图缩放级别
     */
    public static float getDefaultZoomForType(String type) {
        // build gives 15; district, any other type, null or empty give 12.
        float level = DISTRICT_ZOOM;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "build":
                    level = BUILD_ZOOM;
                    break;
                case "district":
                default:
                    break;
            }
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
        // For example, 12 returns 15, while 14.2 returns 0, meaning no switch is needed.
        if (zoomLevel >= BUILD_ZOOM_THRESHOLD) {
            zoom = 0;
        } else {
            zoom = BUILD_ZOOM;
        }

        return zoom;
    }

    /**
     * 根据切换的地图级别获取展示地图类型
     *
     * @param zoomLevel zoom level
     * @return type of map
     */
    public static String getTypeForZoom(float zoomLevel) {
        String type;
        // Uses the same threshold as getZoomOffset, so a jump to 15 always reads back as build.
        if (zoomLevel >= BUILD_ZOOM_THRESHOLD) {
            type = "build";
        } else {
            type = "district";
        }
        return type;
    }

    public static float getMaxZoomForType(String type) {
        // Returns the same values as getDefaultZoomForType for every input.
        float level = DISTRICT_ZOOM;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "build":
                    level = BUILD_ZOOM;
                    break;
                case "district":
                default:
                    break;
            }
        }
        return level;
    }

    public static float getZoomOffsetForLevel(float zoomLevel) {
        float zoom;
        // Same result as getZoomOffset for every level.
        if (zoomLevel >= BUILD_ZOOM_THRESHOLD) {
            zoom = 0;
        } else {
            zoom = BUILD_ZOOM;
        }
        return zoom;
    }

    public static String getTypeForZoomLevel(float zoomLevel) {
        String type;
        // Same result as getTypeForZoom for every level.
        if (zoomLevel >= BUILD_ZOOM_THRESHOLD) {
            type = "build";
        } else {
            type = "district";
        }
        return type;
    }

    public static String getTypeForKey(String key) {
        // Keys with no mapping, and null, fall back to district, since LinkedHashMap.get returns
        // null for them.
        String mapType = TYPE_KEY_MAP.get(key);
        if (mapType == null) {
            mapType = "district";
        }
        return mapType;
    }

    static {
        // Static blocks run in source order, so the field above is created before these puts. Both
        // keys map to build.
        TYPE_KEY_MAP.put("pid", "build");
        TYPE_KEY_MAP.put("district_id", "build");
    }

}
