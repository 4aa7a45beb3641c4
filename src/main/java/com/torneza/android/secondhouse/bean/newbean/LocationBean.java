package com.torneza.android.secondhouse.bean.newbean;

public class LocationBean implements java.io.Serializable {
    private java.lang.String title;
    private double baidu_lo;
    private double baidu_la;
    private java.lang.String desc;

    public java.lang.String getTitle() {
        return title;
    }
    public double getBaidu_lo() {
        return baidu_lo;
    }
    public double getBaidu_la() {
        return baidu_la;
    }
    public java.lang.String getDesc() {
        return desc;
    }
}
