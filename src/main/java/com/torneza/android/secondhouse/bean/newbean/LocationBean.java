/*
 * Holds a titled location with a description and two coordinates.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private String title;
    /**
     * Primitive doubles: both read 0.0 when absent, which cannot be told apart from a real zero.
     */
    private double baidu_lo;
    private double baidu_la;
    private String desc;

    public String getTitle() {
        return title;
    }
    public double getBaidu_lo() {
        return baidu_lo;
    }
    public double getBaidu_la() {
        return baidu_la;
    }
    public String getDesc() {
        return desc;
    }
}
