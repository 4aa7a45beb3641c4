package com.torneza.android.map.model;

public class CommunityCardBean implements java.io.Serializable {
    private java.lang.String community_name;
    private double avg_unit_price;
    private java.lang.String count_desc;
    private java.lang.String region_desc;
    private java.lang.String schema;
    private double baidu_la;
    private double baidu_lo;
    private java.lang.String community_id;

    public java.lang.String getCommunity_name() {
        return community_name;
    }
    public double getAvg_unit_price() {
        return avg_unit_price;
    }
    public java.lang.String getCount_desc() {
        return count_desc;
    }
    public java.lang.String getRegion_desc() {
        return region_desc;
    }
    public java.lang.String getSchema() {
        return schema;
    }
    public double getBaidu_la() {
        return baidu_la;
    }
    public double getBaidu_lo() {
        return baidu_lo;
    }
    public java.lang.String getCommunity_id() {
        return community_id;
    }
}
