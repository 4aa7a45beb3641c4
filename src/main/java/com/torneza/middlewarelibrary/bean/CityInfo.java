package com.torneza.middlewarelibrary.bean;

import java.io.Serializable;

/**
 * A city the user works in: name, id, centre and home page route. Stored as JSON by
 * BaseSharedPreferences.
 */
public class CityInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cityName;
    public String cityId;
    public double longitude;
    public double latitude;
    public String homeUrl;

    public CityInfo() {
    }

    public CityInfo(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public CityInfo(String cityName, String cityId, double longitude, double latitude, String homeUrl) {
        this.cityName = cityName;
        this.cityId = cityId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.homeUrl = homeUrl;
    }
}
