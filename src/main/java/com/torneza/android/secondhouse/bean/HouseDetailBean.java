/*
 * Holds the identifiers, layout counts and area of one house, read through getters only.
 */
package com.torneza.android.secondhouse.bean;

import java.io.Serializable;

public class HouseDetailBean implements Serializable {
    private String community_id;
    private String house_code;
    private String city_id;
    /**
     * A boxed Integer, unlike blueprint_hall_num. It is null when unset, and unboxing it into an
     * int then throws NullPointerException, while the hall count falls back to 0.
     */
    private Integer blueprint_bedroom_num;
    private int blueprint_hall_num;
    private String bizcircle_id;
    private double area;

    public String getCommunity_id() {
        return community_id;
    }
    public String getHouse_code() {
        return house_code;
    }
    public String getCity_id() {
        return city_id;
    }
    public Integer getBlueprint_bedroom_num() {
        return blueprint_bedroom_num;
    }
    public int getBlueprint_hall_num() {
        return blueprint_hall_num;
    }
    public String getBizcircle_id() {
        return bizcircle_id;
    }
    public double getArea() {
        return area;
    }
}
