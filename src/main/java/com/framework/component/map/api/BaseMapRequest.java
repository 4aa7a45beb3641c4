/*
 * Holds the query for a map listing request: a latitude and longitude bounding box, city code,
 * region dimension, area spellings and flags. Callers fill it through public fields, setters or
 * setKeyVal by name. clearBuf zeroes the box, and isContainExtent reports whether a full box is
 * set; the map data contracts use that to decide whether a response covers the whole center tile.
 * Subclasses supply cloneRequest, which the tile loader uses to make one copy per neighbor tile
 * before overwriting its bounds.
 */
package com.framework.component.map.api;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * 地图基类的请求
 */
public abstract class BaseMapRequest extends MyBaseRequestBean {
    //获取地图找房数据列表的范围参数
    public double minLatitude;        //最小纬度，即上边框纬度
    public double maxLatitude;        //最大纬度，即下边框纬度
    public double minLongitude;       //最小经度，即左边框经度
    public double maxLongitude;       //最大经度，即右边框经度
    public boolean isQueryAll = false;//是否加载全部
    public boolean isNeedTile= false;
    public int cacheType = 0;
    public String cityCode = "sh";//城市编码
    public String type = "";//地图地理维度 街道、商圈、小区
    public boolean isGpsRequest = false;//是否是gps定位点请求
    public String districtSpelling = "";//购房 选择区域拼音
    public String plateSpelling = "";//购房 选择板块拼音

    /**
     * Resets only the four bounds to 0, which makes isContainExtent return false; city, type and
     * flags keep their values.
     */
    public void clearBuf() {
        minLatitude = 0D;
        maxLatitude = 0D;
        minLongitude = 0D;
        maxLongitude = 0D;
    }

    /**
     * 请求数据是否包括范围值
     */
    public boolean isContainExtent() {
        // True only when all four bounds are nonzero, so a box with any bound exactly 0 counts as
        // having no extent, as it does right after clearBuf.
        return maxLatitude != 0D && minLatitude != 0D && maxLongitude != 0D && minLongitude != 0D ? true : false;
    }

    /**
     * Sets one field by its name; an unknown key is ignored. Values are cast, so a text key needs
     * a String and a bound key needs a boxed Double: an Integer throws ClassCastException, and
     * null throws NullPointerException on unboxing.
     */
    public void setKeyVal(String key, Object val) {
        switch (key) {
            case "cityCode":
                cityCode = (String) val;
                break;
            case "type":
                type = (String) val;
                break;
            case "districtSpelling":
                districtSpelling = (String) val;
                break;
            case "plateSpelling":
                plateSpelling = (String) val;
                break;
            case "minLatitude":
                minLatitude = (double) val;
                break;
            case "maxLatitude":
                maxLatitude = (double) val;
                break;
            case "minLongitude":
                minLongitude = (double) val;
                break;
            case "maxLongitude":
                maxLongitude = (double) val;
                break;
        }
    }
    /**
     * clear property bean
     */
    public abstract void clearProperty();

    /**
     * copy request bean
     *
     * @return BaseMapRequest
     */
    public abstract BaseMapRequest cloneRequest();

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMinLatitude() {
        return minLatitude;
    }

    public void setMinLatitude(double minLatitude) {
        this.minLatitude = minLatitude;
    }

    public double getMaxLatitude() {
        return maxLatitude;
    }

    public void setMaxLatitude(double maxLatitude) {
        this.maxLatitude = maxLatitude;
    }

    public double getMinLongitude() {
        return minLongitude;
    }

    public void setMinLongitude(double minLongitude) {
        this.minLongitude = minLongitude;
    }

    public double getMaxLongitude() {
        return maxLongitude;
    }

    public void setMaxLongitude(double maxLongitude) {
        this.maxLongitude = maxLongitude;
    }

    public String getDistrictSpelling() {
        return districtSpelling;
    }

    public void setDistrictSpelling(String districtSpelling) {
        this.districtSpelling = districtSpelling;
    }

    public String getPlateSpelling() {
        return plateSpelling;
    }

    public void setPlateSpelling(String plateSpelling) {
        this.plateSpelling = plateSpelling;
    }

}
