package com.torneza.android.tradedhouse.model;

public class TradedHouseDetail implements java.io.Serializable {
    public java.lang.Integer blueprint_bedroom_num;
    public java.lang.String community_id;
    public java.lang.String house_code;
    public java.lang.String city_id;
    public int blueprint_hall_num;
    public java.lang.String bizcircle_id;
    public double area;

}
