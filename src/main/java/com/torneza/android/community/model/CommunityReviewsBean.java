/*
 * Holds a list of reviews with a total_count, each review carrying its text, time, favourite state
 * and the community it belongs to. total_count is stored apart from the list, so it can differ
 * from getList().size(). Within a review, only the favourite fields have setters, so is_user_fav
 * and fav_count can be updated in place while everything else stays as loaded.
 */
package com.torneza.android.community.model;

import java.util.List;
import java.io.Serializable;

public class CommunityReviewsBean implements Serializable {
    private int total_count;
    private List<ListEntity> list;

    public int getTotal_count() {
        return total_count;
    }
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * fav_is_show is a boolean, but is_user_fav, status and is_recommend are ints, so their states
     * are told apart by number values rather than by true and false.
     */
    public static class ListEntity implements Serializable {
        private String time;
        private String content;
        private CommunityReviewsBean.ListEntity.Community_infoBean community_info;
        private int fav_count;
        private boolean fav_is_show;
        private int is_user_fav;
        private String comment_id;
        private int status;
        private int is_recommend;

        public String getTime() {
            return time;
        }
        public String getContent() {
            return content;
        }
        public CommunityReviewsBean.ListEntity.Community_infoBean getCommunity_info() {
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
        public String getComment_id() {
            return comment_id;
        }
        public int getStatus() {
            return status;
        }
        public int getIs_recommend() {
            return is_recommend;
        }
        /**
         * Each setter stores its own value alone, so a caller changing a favourite has to set both
         * is_user_fav and fav_count.
         */
        public void setIs_user_fav(int is_user_fav) {
            this.is_user_fav = is_user_fav;
        }
        public void setFav_count(int fav_count) {
            this.fav_count = fav_count;
        }

        /**
         * The community card inside a review; unit_price is an int, so an unset price reads as 0.
         */
        public static class Community_infoBean implements Serializable {
            private String community_id;
            private String community_name;
            private String schema;
            private String cover_pic;
            private String desc;
            private int unit_price;

            public String getCommunity_id() {
                return community_id;
            }
            public String getCommunity_name() {
                return community_name;
            }
            public String getSchema() {
                return schema;
            }
            public String getCover_pic() {
                return cover_pic;
            }
            public String getDesc() {
                return desc;
            }
            public int getUnit_price() {
                return unit_price;
            }
        }
    }
}
