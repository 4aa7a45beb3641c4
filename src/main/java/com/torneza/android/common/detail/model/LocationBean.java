/*
 * Place data made of two coordinates plus place, district and bizcircle names, all read-only
 * through getters.
 */
package com.torneza.android.common.detail.model;

import java.io.Serializable;

public class LocationBean implements Serializable {
    /**
     * baidu_lo and baidu_la are primitive doubles, so missing values read 0.0 and can't be told
     * apart from a real zero coordinate.
     */
    private double baidu_lo;
    private double baidu_la;
    private String name;
    private String district_name;
    private String bizcircle_name;

    public double getBaidu_lo() {
        return baidu_lo;
    }
    public double getBaidu_la() {
        return baidu_la;
    }
    public String getName() {
        return name;
    }
    public String getDistrict_name() {
        return district_name;
    }
    public String getBizcircle_name() {
        return bizcircle_name;
    }
}
