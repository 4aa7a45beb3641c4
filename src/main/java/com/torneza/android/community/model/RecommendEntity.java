/*
 * Holds a named list of recommended communities, each with ids, a schema string, a cover picture,
 * a name, a building year and type, district and bizcircle names, and an average unit price.
 */
package com.torneza.android.community.model;

import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class RecommendEntity implements Serializable {
    private String name;
    private List<ListEntity> list;

    public String getName() {
        return name;
    }
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Every field is a String except avg_unit_price, an int that reads 0 when unset;
     * building_finish_year is text, so nothing here checks or compares it as a number.
     * community_id, community_name, schema and cover_pic match the fields of the same names in
     * CommunityReviewsBean's Community_infoBean.
     */
    public static class ListEntity implements Serializable {
        private String schema;
        private String community_id;
        private String strategy_id;
        private String cover_pic;
        private String community_name;
        private String building_finish_year;
        private String building_type;
        private String district_name;
        private String bizcircle_name;
        private int avg_unit_price;

        public String getSchema() {
            return schema;
        }
        public String getCommunity_id() {
            return community_id;
        }
        public String getStrategy_id() {
            return strategy_id;
        }
        public String getCover_pic() {
            return cover_pic;
        }
        public String getCommunity_name() {
            return community_name;
        }
        public String getBuilding_finish_year() {
            return building_finish_year;
        }
        public String getBuilding_type() {
            return building_type;
        }
        public String getDistrict_name() {
            return district_name;
        }
        public String getBizcircle_name() {
            return bizcircle_name;
        }
        public int getAvg_unit_price() {
            return avg_unit_price;
        }
    }
}
