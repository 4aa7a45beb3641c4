/*
 * Mutable serializable subway line entry: a display name, the line id, a separate
 * baidu_subway_line_id, and a latitude and longitude pair. Every field has both a getter and a
 * setter.
 */
package com.torneza.android.map.model;

import java.io.Serializable;

public class SubwayLineOption implements Serializable {
    private String subway_line_name;
    private String subway_line_id;
    private String baidu_subway_line_id;
    /**
     * An unset latitude or longitude reads as 0.0, which looks like a real coordinate rather than
     * a missing one.
     */
    private double latitude;
    private double longitude;

    public String getSubway_line_name() {
        return subway_line_name;
    }
    public String getSubway_line_id() {
        return subway_line_id;
    }
    public String getBaidu_subway_line_id() {
        return baidu_subway_line_id;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public void setBaidu_subway_line_id(String baidu_subway_line_id) {
        this.baidu_subway_line_id = baidu_subway_line_id;
    }
    public void setSubway_line_name(String subway_line_name) {
        this.subway_line_name = subway_line_name;
    }
    public void setSubway_line_id(String subway_line_id) {
        this.subway_line_id = subway_line_id;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
