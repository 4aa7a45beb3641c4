package com.torneza.android.contentguide.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the content guide feed and the server's total count of feed items.
 */
public class ContentFeedList implements Serializable {
    private List<ContentFeedBean> list;
    private int total_count;

    public List<ContentFeedBean> getList() {
        return list;
    }

    public int getTotal_count() {
        return total_count;
    }

    /**
     * One feed item: an article of a column; style_type picks the row layout.
     */
    public static class ContentFeedBean implements Serializable {
        private int style_type;
        private String lm_name;
        private String title;
        private String desc_time;
        private String head_pic;
        private String lm_logo;
        private String detail_url;
        private String lm_list;

        public int getStyle_type() {
            return style_type;
        }

        public String getLm_name() {
            return lm_name;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc_time() {
            return desc_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getLm_logo() {
            return lm_logo;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getLm_list() {
            return lm_list;
        }
    }
}
