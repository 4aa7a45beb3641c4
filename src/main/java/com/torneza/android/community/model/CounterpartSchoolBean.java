/*
 * Holds a named list of school entries, each with its id, name, cover picture, tags, promotion
 * types and sale figures.
 */
package com.torneza.android.community.model;

import java.io.Serializable;
import java.util.List;

public class CounterpartSchoolBean implements Serializable {
    private List<CounterpartSchoolBean.ListEntity> list;
    private String name;

    public List<CounterpartSchoolBean.ListEntity> getList() {
        return list;
    }
    public String getName() {
        return name;
    }

    /**
     * community_count is kept as a String while house_sell_count and min_price are ints, so only
     * the last two read as 0 when unset. tags and promotion_type are lists of strings that read as
     * null, not empty, when unset.
     */
    public static class ListEntity implements Serializable {
        private String type;
        private String school_id;
        private List<String> tags;
        private String cover_pic;
        private String school_name;
        private String community_count;
        private List<String> promotion_type;
        private int house_sell_count;
        private int min_price;

        public String getType() {
            return type;
        }
        public String getSchool_id() {
            return school_id;
        }
        public List<String> getTags() {
            return tags;
        }
        public String getCover_pic() {
            return cover_pic;
        }
        public String getSchool_name() {
            return school_name;
        }
        public String getCommunity_count() {
            return community_count;
        }
        public List<String> getPromotion_type() {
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
