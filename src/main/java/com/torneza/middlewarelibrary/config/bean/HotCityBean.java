package com.torneza.middlewarelibrary.config.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A hot city of the city list, or the city the server finds for a province.
 */
public class HotCityBean {
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("city_name")
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
