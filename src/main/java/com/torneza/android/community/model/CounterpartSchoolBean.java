package com.torneza.android.community.model;

public class CounterpartSchoolBean implements java.io.Serializable {
    private java.util.List<com.torneza.android.community.model.CounterpartSchoolBean.ListEntity> list;
    private java.lang.String name;

    public java.util.List<com.torneza.android.community.model.CounterpartSchoolBean.ListEntity> getList() {
        return list;
    }
    public java.lang.String getName() {
        return name;
    }

    public static class ListEntity implements java.io.Serializable {
        private java.lang.String type;
        private java.lang.String school_id;
        private java.util.List<java.lang.String> tags;
        private java.lang.String cover_pic;
        private java.lang.String school_name;
        private java.lang.String community_count;
        private java.util.List<java.lang.String> promotion_type;
        private int house_sell_count;
        private int min_price;

        public java.lang.String getType() {
            return type;
        }
        public java.lang.String getSchool_id() {
            return school_id;
        }
        public java.util.List<java.lang.String> getTags() {
            return tags;
        }
        public java.lang.String getCover_pic() {
            return cover_pic;
        }
        public java.lang.String getSchool_name() {
            return school_name;
        }
        public java.lang.String getCommunity_count() {
            return community_count;
        }
        public java.util.List<java.lang.String> getPromotion_type() {
            return promotion_type;
        }
        public int getHouse_sell_count() {
            return house_sell_count;
        }
        public int getMin_price() {
            return min_price;
        }
    }
}
