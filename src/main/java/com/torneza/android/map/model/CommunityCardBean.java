/*
 * Read-only serializable data for one community card: its name, average unit price, count and
 * region texts, a schema string, the baidu_la and baidu_lo doubles and the community id. The class
 * has getters only, so nothing here sets these fields.
 */
package com.torneza.android.map.model;

import java.io.Serializable;

public class CommunityCardBean implements Serializable {
    private String community_name;
    private String avg_unit_price;
    private String count_desc;
    private String region_desc;
    private String schema;
    private double baidu_la;
    private double baidu_lo;
    private String community_id;

    public String getCommunity_name() {
        return community_name;
    }
    public String getAvg_unit_price() {
        return avg_unit_price;
    }
    public String getCount_desc() {
        return count_desc;
    }
    public String getRegion_desc() {
        return region_desc;
    }
    public String getSchema() {
        return schema;
    }
    public double getBaidu_la() {
        return baidu_la;
    }
    public double getBaidu_lo() {
        return baidu_lo;
    }
    public String getCommunity_id() {
        return community_id;
    }
}
