package com.torneza.android.map.model;

public class CommuteFilterBean implements java.io.Serializable {
    private int channel;
    private int type;
    private int time;
    private java.lang.String poiName;
    private double latitude;
    private int longitude;

    public CommuteFilterBean() {
    }
    public CommuteFilterBean(int p0, int p1) {
        this.channel = p0;
        this.type = p1;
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
    public java.lang.String getPoiName() {
        return poiName;
    }
    public double getLatitude() {
        return latitude;
    }
    public int getLongitude() {
        return longitude;
    }
    public void setType(int p0) {
        this.type = p0;
    }
    public void setChannel(int p0) {
        this.channel = p0;
    }
    public void setPoiName(java.lang.String p0) {
        this.poiName = p0;
    }
    public void setTime(int p0) {
        this.time = p0;
    }
    public void setLatitude(double p0) {
        this.latitude = p0;
    }
    public void setLongitude(int p0) {
        this.longitude = p0;
    }
}
