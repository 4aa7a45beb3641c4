package com.torneza.android.host.model;

public class HostPriceInfoBean implements java.io.Serializable {
    public int is_similar;
    public int avg_price;
    public int avg_duration;

}
