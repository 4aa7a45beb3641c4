/*
 * Per-city map settings: the buffer-area size, the zoom limits and the zoom thresholds that decide
 * whether bubbles are grouped by district, plate or village. The city centre, the level ranges and
 * the zoom ranges are built on first request and cached. Later calls reuse them whatever city is
 * passed, until a setter replaces them. getRegionType, getRegionThreshold and getRegionRange all
 * read levelRanges, which reads getZoomRanges. Only "sh" and "su" have values there.
 */
package com.framework.component.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapConfig {

    private double originLng;
    private double originLat;
    public static final String DISTRICT = "district";
    public static final String PLATE = "plate";
    public static final String VILLAGE = "village";
    /**
     * The order matters: index 0 is village, 1 is plate and 2 is district, and the methods below
     * refer to the types by index.
     */
    private String[] regionTypes = {VILLAGE, PLATE, DISTRICT};
    private String lastRegionType;
    public static int baseRange = 800;
    public static int zoomFactor = 3;
    /**
     * These static fields are mutable and shared by every instance. scaleDivisor widens the width
     * buffer and zoomFactor the height buffer.
     */
    public static int scaleDivisor = 2;
    /**
     * Static, so switching it changes the buffer size for every MapConfig at once.
     */
    public static boolean isHighLevel = false;
    public  static final int MAX_RADIUS = 4000;
    public int getMaxWidth() {

        // Example: mapWidth 1080 gives 1080 + 540 = 1620, or 3240 when isHighLevel is set. Integer
        // division drops any remainder.
        int mapWidth = MapUtil.mapWidth;
        if(isHighLevel){
            return 3*mapWidth;
        }
        return  mapWidth + mapWidth / scaleDivisor;
    }

    public int getMaxHeight() {
        int mapHeight = MapUtil.mapHeight;
        if(isHighLevel){
            return 3*mapHeight;
        }
            // Uses zoomFactor, not scaleDivisor. Example: mapHeight 1920 gives 1920 + 640 = 2560.
            return mapHeight + mapHeight / zoomFactor;

    }

    /** 将缓存区的宽度转换为经纬度 */
    public double getLatitudeSpan() {
        // The spans depend on isHighLevel at the time of the call, because the pixel size comes
        // from getMaxHeight and getMaxWidth.
        return MapUtil.getLatitudeSpan(getMaxHeight());
    }
    public double getLongitudeSpan() {
        return MapUtil.getLongitudeSpan(getMaxWidth());
    }

    double[] cityCenter;

    public double[] getCityCenter(String currentCity) {
        // buildCityCenter always returns two elements, so the result is cached even for an unknown
        // city, whose centre stays {0, 0}.
        if (cityCenter == null || cityCenter.length == 0) {
            cityCenter = buildCityCenter(currentCity);
        }
        return cityCenter;
    }
    /**
     * 设置地图中心位置
     *
     * @param cityCenter 地图中心经纬度
     */
    public void setCityCenter(double[] cityCenter) {
        this.cityCenter = cityCenter;
    }

    float[] levelRanges;
    float[] zoomRanges;

    public float[] getLevelRanges(String currentCity) {
        // An array of four zeros from an unknown city is not empty, so it also stays cached.
        if (levelRanges == null || levelRanges.length == 0) {
            levelRanges = buildLevelRanges(currentCity);
        }
        return levelRanges;
    }

    public void setLevelRanges(float[] levelRanges) {
        this.levelRanges = levelRanges;
    }

    public float[] getZoomRanges(String city) {
        if (zoomRanges == null || zoomRanges.length == 0) {
            // Only "sh" and "su" set a value. For any other city, zoomRanges stays null and null
            // is returned.
            if ("sh".equals(city)) {
                zoomRanges = new float[]{10.5f, 19.5f};
            } else if ("su".equals(city)) {
                zoomRanges = new float[]{12f, 19.5f};
            }
        }
        return zoomRanges;
    }

    private double[] buildCityCenter(String city) {

        double[] cityCenter = new double[2];
        if ("sh".equals(city)) {//上海
            cityCenter[0] = 31.221354486;
            cityCenter[1] = 121.4125098344;
        } else if ("su".equals(city)) { //苏州
            cityCenter[0] = 31.321256637;
            cityCenter[1] = 120.6053237915;
        }

        return cityCenter;
    }

    /**
     * 构造三个缩放等级的阈值
     *
     * @return
     */
    public float[] buildLevelRanges(String city) {
        // "sh" gives {10.5, 14, 16, 19.5} and "su" gives {12, 14, 16, 19.5}. Other cities leave
        // all four at the float default 0.
        float[] levelRanges = new float[4];
        if ("sh".equals(city)) {//上海
            levelRanges[0] = getZoomRanges(city)[0];
            levelRanges[1] = 14.0f; //街道级别
            levelRanges[2] = 16.0f; //板块级别
            levelRanges[3] = getZoomRanges(city)[1];
        } else if ("su".equals(city)) {  //苏州
            levelRanges[0] = getZoomRanges(city)[0];
            levelRanges[1] = 14.0f; //街道级别
            levelRanges[2] = 16.0f; //板块级别
            levelRanges[3] = getZoomRanges(city)[1];
        }
        return levelRanges;
    }

    /**
     * 设置 当缩放级别在levelRanges[1]与levelRanges[2]之间时为板块级别
     *
     * @param zoomLevel
     * @return 返回该级别 包含三个级别 街道级别 | 板块级别 | 小区级别
     */
    public String getRegionType(float zoomLevel, String city) {
        // Trace for "sh": zoom 13 gives district, 15 gives plate, 16 gives plate (the upper bound
        // is inclusive) and 16.5 gives village. The initial village value remains only when no
        // branch matches, for example a NaN zoom.
        String regionType = regionTypes[0];
        float[] levelRanges = getLevelRanges(city);
        if (zoomLevel <= levelRanges[1]) {
            // 小于一定的缩放级别 就必须是按照街道级别来显示的
            regionType = regionTypes[2];
        } else if (zoomLevel > levelRanges[1] && zoomLevel <= levelRanges[2]) {
            regionType = regionTypes[1];
        } else if (zoomLevel > levelRanges[2]) {
            regionType = regionTypes[0];
        }
        lastRegionType = regionType;
        return regionType;
    }

    /**
     * 获取 区域变动阈值
     *
     * @param regionType 不同级别的气泡
     * @return
     */
    public float getRegionThreshold(String regionType, String city) {
        float[] levelRanges = getLevelRanges(city);
        int count = levelRanges.length;
        // Trace for "sh": village gives levelRanges[2] + 0.1 = 16.1, plate gives 14.1, district
        // gives the base zoom 12, and an unrecognised type keeps levelRanges[0] = 10.5.
        float threshold = levelRanges[0];
        if (regionType.equals(regionTypes[0])) {
            // 小区级别的阈值会比板块级别多0.1才会切换到下一个级别
            threshold = levelRanges[count - 2] + 0.1f;
        } else if (regionType.equals(regionTypes[1])) {
            threshold = levelRanges[1] + 0.1f;
        } else if (regionType.equals(regionTypes[2])) {
            // 街道区域 不存在向下跳转
            threshold = getBaseZoom(city);
        }

        return threshold;
    }

    public float[] getRegionRange(String regionType, String city) {
        // For "sh": village is [16, 19.5], plate [14, 16] and district [10.5, 14]. An unrecognised
        // type returns {0, 0}.
        float[] regionRange = new float[2];
        float[] levelRanges = getLevelRanges(city);
        int count = levelRanges.length;
        float threshold = levelRanges[0];
        if (regionType.equals(regionTypes[0])) {
            //小区级别
            regionRange[0] = levelRanges[2];
            regionRange[1] = levelRanges[3];
        } else if (regionType.equals(regionTypes[1])) {
            // 板块级别
            regionRange[0] = levelRanges[1];
            regionRange[1] = levelRanges[2];
        } else if (regionType.equals(regionTypes[2])) {
            // 街道区域
            regionRange[0] = levelRanges[0];
            regionRange[1] = levelRanges[1];
        }
        return regionRange;
    }

    public String getLastRegionType() {
        return lastRegionType;
    }

    public float getBaseZoom(String city) {
        // 11 applies to any city other than "sh" or "su".
        float baseZoom = 11.0f;
        if ("sh".equals(city)) {//上海
            baseZoom = 12f;
        } else if ("su".equals(city)) {  //苏州
            baseZoom = 12f;
        }
        return baseZoom;
    }

    double[] fixedCenter;

    public double[] getFixedCenter(String city) {
        // Not cached: recomputed on each call for a known city. For other cities it returns
        // whatever an earlier call stored, or null if none did.
        if ("sh".equals(city)) {//上海
            fixedCenter = new double[]{29.488646, 120.158139};
        } else if ("su".equals(city)) {  //苏州
            fixedCenter = new double[]{30.629537, 120.926226};
        }
        return fixedCenter;
    }

    public Point toPoint(double [] latlng ) {
     // Index 0 is latitude and index 1 longitude, the same order buildCityCenter uses.
     return MapUtil.toScreenPoint(new LatLng(latlng[0], latlng[1]));
    }


    public LatLng toLatLng(Point pt) {
      return MapUtil.toLatLng(pt);

    }

        /**
         * MapFilter.switchFilters picks its filter set by this type.
         */
        public enum ContractType{
            /** 二手房*/
            SecondHouse,
            /**新房*/
            NewHouse,
            /**租房*/
            RentHouse,
        }
}
