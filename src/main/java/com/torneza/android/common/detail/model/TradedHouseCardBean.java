package com.torneza.android.common.detail.model;

import java.io.Serializable;
import java.util.Collection;

public class TradedHouseCardBean implements Serializable {
    private String name;
    private int total_count;
    private int has_more_data;
    private Collection list;

    public String getName() {
        return name;
    }
    public int getTotal_count() {
        return total_count;
    }
    public int getHas_more_data() {
        return has_more_data;
    }
    public Collection getList() {
        return list;
    }
}
