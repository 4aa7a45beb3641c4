package com.framework.component.bean;

import android.location.Location;

/** A city the user is in or switched to: its name, its code and, when located, its position. */
public class CityInfo {
    public String cityName;
    public String cityCode;
    public transient Location pos;

    public CityInfo() {
    }

    public CityInfo(String cityName, String cityCode, Location pos) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.pos = pos;
    }
}
