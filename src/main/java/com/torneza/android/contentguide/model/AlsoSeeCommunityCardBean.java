/*
 * Serializable holder for a recommended community card: a nested bean with schema, picture,
 * average unit price, ratio text, name and id, all read-only Strings.
 */
package com.torneza.android.contentguide.model;

import java.io.Serializable;

/**
 * The outer class has no fields of its own; it only groups the nested bean.
 */
public class AlsoSeeCommunityCardBean implements Serializable {

    public static class RecommendAlsoSeeCommunityBean implements Serializable {
        private String schema;
        private String picture;
        private String price_unit_avg;
        private String ratio_desc;
        private String name;
        private String id;

        public String getSchema() {
            return schema;
        }
        public String getPicture() {
            return picture;
        }
        public String getPrice_unit_avg() {
            return price_unit_avg;
        }
        public String getRatio_desc() {
            return ratio_desc;
        }
        public String getName() {
            return name;
        }
        public String getId() {
            return id;
        }
    }
}
