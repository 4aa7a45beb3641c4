package com.torneza.android.secondhouse.bean;

public class HouseDetailBean implements java.io.Serializable {
    private java.lang.String community_id;
    private java.lang.String house_code;
    private java.lang.String city_id;
    private java.lang.Integer blueprint_bedroom_num;
    private int blueprint_hall_num;
    private java.lang.String bizcircle_id;
    private double area;

    public java.lang.String getCommunity_id() {
        return community_id;
    }
    public java.lang.String getHouse_code() {
        return house_code;
    }
    public java.lang.String getCity_id() {
        return city_id;
    }
    public java.lang.Integer getBlueprint_bedroom_num() {
        return blueprint_bedroom_num;
    }
    public int getBlueprint_hall_num() {
        return blueprint_hall_num;
    }
    public java.lang.String getBizcircle_id() {
        return bizcircle_id;
    }
    public double getArea() {
        return area;
    }
}
