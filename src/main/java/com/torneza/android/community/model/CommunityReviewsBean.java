package com.torneza.android.community.model;

public class CommunityReviewsBean implements java.io.Serializable {

    public static class ListEntity implements java.io.Serializable {
        private java.lang.String time;
        private java.lang.String content;
        private com.torneza.android.community.model.CommunityReviewsBean.ListEntity.Community_infoBean community_info;
        private int fav_count;
        private boolean fav_is_show;
        private int is_user_fav;
        private java.lang.String comment_id;
        private int status;
        private int is_recommend;

        public java.lang.String getTime() {
            return time;
        }
        public java.lang.String getContent() {
            return content;
        }
        public com.torneza.android.community.model.CommunityReviewsBean.ListEntity.Community_infoBean getCommunity_info() {
            return community_info;
        }
        public int getFav_count() {
            return fav_count;
        }
        public boolean isFav_is_show() {
            return fav_is_show;
        }
        public int getIs_user_fav() {
            return is_user_fav;
        }
        public java.lang.String getComment_id() {
            return comment_id;
        }
        public int getStatus() {
            return status;
        }
        public int getIs_recommend() {
            return is_recommend;
        }
        public void setIs_user_fav(int p0) {
            this.is_user_fav = p0;
        }
        public void setFav_count(int p0) {
            this.fav_count = p0;
        }

        public static class Community_infoBean implements java.io.Serializable {
            private java.lang.String community_id;
            private java.lang.String community_name;
            private java.lang.String schema;
            private java.lang.String cover_pic;
            private java.lang.String desc;
            private int unit_price;

            public java.lang.String getCommunity_id() {
                return community_id;
            }
            public java.lang.String getCommunity_name() {
                return community_name;
            }
            public java.lang.String getSchema() {
                return schema;
            }
            public java.lang.String getCover_pic() {
                return cover_pic;
            }
            public java.lang.String getDesc() {
                return desc;
            }
            public int getUnit_price() {
                return unit_price;
            }
        }
    }
}
