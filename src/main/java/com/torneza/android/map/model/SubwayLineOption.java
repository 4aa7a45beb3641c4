package com.torneza.android.map.model;

public class SubwayLineOption implements java.io.Serializable {
    private java.lang.String subway_line_name;
    private java.lang.String subway_line_id;
    private java.lang.String baidu_subway_line_id;
    private double latitude;
    private double longitude;

    public java.lang.String getSubway_line_name() {
        return subway_line_name;
    }
    public java.lang.String getSubway_line_id() {
        return subway_line_id;
    }
    public java.lang.String getBaidu_subway_line_id() {
        return baidu_subway_line_id;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public void setBaidu_subway_line_id(java.lang.String p0) {
        this.baidu_subway_line_id = p0;
    }
    public void setSubway_line_name(java.lang.String p0) {
        this.subway_line_name = p0;
    }
    public void setSubway_line_id(java.lang.String p0) {
        this.subway_line_id = p0;
    }
    public void setLatitude(double p0) {
        this.latitude = p0;
    }
    public void setLongitude(double p0) {
        this.longitude = p0;
    }
}
