package com.torneza.android.common.detail.model;

public class TradedHouseCardBean implements java.io.Serializable {
    private java.lang.String name;
    private int total_count;
    private int has_more_data;
    private java.util.Collection list;

    public java.lang.String getName() {
        return name;
    }
    public int getTotal_count() {
        return total_count;
    }
    public int getHas_more_data() {
        return has_more_data;
    }
    public java.util.Collection getList() {
        return list;
    }
}
