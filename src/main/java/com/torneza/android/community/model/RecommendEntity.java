package com.torneza.android.community.model;

public class RecommendEntity implements java.io.Serializable {
    private java.lang.String name;
    private java.util.Collection list;

    public java.lang.String getName() {
        return name;
    }
    public java.util.Collection getList() {
        return list;
    }

    public static class ListEntity implements java.io.Serializable {
        private java.lang.String schema;
        private java.lang.String community_id;
        private java.lang.String strategy_id;
        private java.lang.String cover_pic;
        private java.lang.String community_name;
        private java.lang.String building_finish_year;
        private java.lang.String building_type;
        private java.lang.String district_name;
        private java.lang.String bizcircle_name;
        private int avg_unit_price;

        public java.lang.String getSchema() {
            return schema;
        }
        public java.lang.String getCommunity_id() {
            return community_id;
        }
        public java.lang.String getStrategy_id() {
            return strategy_id;
        }
        public java.lang.String getCover_pic() {
            return cover_pic;
        }
        public java.lang.String getCommunity_name() {
            return community_name;
        }
        public java.lang.String getBuilding_finish_year() {
            return building_finish_year;
        }
        public java.lang.String getBuilding_type() {
            return building_type;
        }
        public java.lang.String getDistrict_name() {
            return district_name;
        }
        public java.lang.String getBizcircle_name() {
            return bizcircle_name;
        }
        public int getAvg_unit_price() {
            return avg_unit_price;
        }
    }
}
