package com.torneza.android.common.detail.model;

public class LocationBean implements java.io.Serializable {
    private double baidu_lo;
    private double baidu_la;
    private java.lang.String name;
    private java.lang.String district_name;
    private java.lang.String bizcircle_name;

    public double getBaidu_lo() {
        return baidu_lo;
    }
    public double getBaidu_la() {
        return baidu_la;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getDistrict_name() {
        return district_name;
    }
    public java.lang.String getBizcircle_name() {
        return bizcircle_name;
    }
}
