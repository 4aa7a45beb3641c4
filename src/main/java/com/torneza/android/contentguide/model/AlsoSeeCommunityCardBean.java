package com.torneza.android.contentguide.model;

public class AlsoSeeCommunityCardBean implements java.io.Serializable {

    public static class RecommendAlsoSeeCommunityBean implements java.io.Serializable {
        private java.lang.String schema;
        private java.lang.String picture;
        private java.lang.String price_unit_avg;
        private java.lang.String ratio_desc;
        private java.lang.String name;
        private java.lang.String id;

        public java.lang.String getSchema() {
            return schema;
        }
        public java.lang.String getPicture() {
            return picture;
        }
        public java.lang.String getPrice_unit_avg() {
            return price_unit_avg;
        }
        public java.lang.String getRatio_desc() {
            return ratio_desc;
        }
        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getId() {
            return id;
        }
    }
}
