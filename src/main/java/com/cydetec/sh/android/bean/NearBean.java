/*
 * A distance option for the filter view. Through the BaseFilterConverterBean overrides it is keyed
 * as "km", shown by kmName, and passes kmName and km as its search values.
 */
package com.cydetec.sh.android.bean;

import java.util.HashMap;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class NearBean extends BaseFilterConverterBean {
    private String kmName;
    private double km;

    public double max_latitude;
    public double max_longitude;
    public double min_latitude;
    public double min_longitude;

    public boolean isCheck = false;


    public NearBean(String kmName, double km) {
        this.kmName = kmName;
        this.km = km;
    }

    /**
     * Sets only the bounding box and leaves km at 0.0. As a result, uniquelyIdentifyValue returns
     * "0.0" for every bean built this way.
     */
    public NearBean(String kmName, double max_latitude, double max_longitude, double min_latitude, double min_longitude) {
        this.kmName = kmName;
        this.max_latitude = max_latitude;
        this.max_longitude = max_longitude;
        this.min_latitude = min_latitude;
        this.min_longitude = min_longitude;
    }

    @Override
    public String uniquelyIdentify() {
        return "km";
    }

    @Override
    public String uniquelyIdentifyValue() {
        // String.valueOf on a double always keeps a decimal point: km 1.5 gives "1.5" and km 1
        // gives "1.0".
        return String.valueOf(km);
    }

    @Override
    public String getShowName() {
        return kmName;
    }

    @Override
    public HashMap<String, Object> getSearchHash() {
        // Builds a new map on each call holding only kmName and km. The latitude and longitude
        // bounds and isCheck are left out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("kmName", kmName);
        map.put("km", km);
        return map;
    }
}
