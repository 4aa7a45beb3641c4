/*
 * Holds one page of community reviews with a total, tag counts and two publish flags; each getter
 * returns the stored value, and unset fields read as null or 0.
 */
package com.torneza.android.community.model;

import java.util.List;
import java.io.Serializable;

public class AllReviewsBean implements Serializable {
    private int allow_publish;
    private int can_publish;
    private int total_count;
    private List<TagsEntity> tags;
    private List<ReviewsListItemBean> list;

    public int getTotal_count() {
        return total_count;
    }
    public List<TagsEntity> getTags() {
        return tags;
    }
    public List<ReviewsListItemBean> getList() {
        return list;
    }

    public int getAllow_publish() {
        return allow_publish;
    }
    public int getCan_publish() {
        return can_publish;
    }

    /**
     * One tag name with its count; HotReviewsBean reuses this type for its tags.
     */
    public static class TagsEntity implements Serializable {
        private String name;
        private int count;

        public String getName() {
            return name;
        }
        public int getCount() {
            return count;
        }
    }
}
