/*
 * Serializable holder for a city's name, id and coordinates, which UserSharedPreferences stores as
 * Gson JSON; getDefaultCityInfo overwrites this instance's fields with fixed Beijing values and
 * returns the same object.
 */
package com.cydetec.common.business;

import java.io.Serializable;

public class CityInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
     * 城市名称
     */
    public String cityName;
    /**
     * 城市id
     */
    public String cityId;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;

    public CityInfo() {
    }

    public CityInfo(String city, String cityId, double longitude, double latitude) {
        this.cityName = city;
        this.cityId = cityId;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * The shId argument is accepted but not stored, so the result is the same as from the
     * four-argument constructor.
     */
    public CityInfo(String city, String cityId, double longitude, double latitude, String shId) {
        this.cityName = city;
        this.cityId = cityId;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * 设置默认的城市
     */
    public CityInfo getDefaultCityInfo() {
        // Mutates this object instead of creating a new one, so every holder of this reference
        // sees the default values.
        cityName = "北京";
        cityId = "110000";
        longitude = 116.414223;
        latitude = 39.938698;
        return this;
    }
	
	
}
