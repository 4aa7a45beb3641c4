/*
 * Mutable serializable settings of a commute filter: channel, type and time as ints, plus a point
 * name with its latitude and longitude. The two-argument constructor sets only type and time.
 * Channel stays 0, poiName stays null and both coordinates stay 0.0 until their setters run.
 */
package com.torneza.android.map.model;

import java.io.Serializable;

public class CommuteFilterBean implements Serializable {
    private int channel;
    private int type;
    private int time;
    private String poiName;
    private double latitude;
    private double longitude;

    /**
     * Leaves every field at its Java default: the ints and doubles at 0 and poiName null.
     */
    public CommuteFilterBean() {
    }
    /** A commute of this way (CommuteFilterView.TYPE_WALK, TYPE_DRIVER) and time in minutes. */
    public CommuteFilterBean(int type, int time) {
        this.type = type;
        this.time = time;
    }
    public int getChannel() {
        return channel;
    }
    public int getType() {
        return type;
    }
    public int getTime() {
        return time;
    }
    public String getPoiName() {
        return poiName;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setChannel(int channel) {
        this.channel = channel;
    }
    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
    public void setTime(int time) {
        this.time = time;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
