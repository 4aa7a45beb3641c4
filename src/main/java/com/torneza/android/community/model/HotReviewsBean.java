/*
 * Holds the hot-review section: a name, review rows as ReviewsListItemBean, tags shared with
 * AllReviewsBean, a tips text, and the int fields has_more_data, total_count, allow_publish and
 * can_publish. It repeats AllReviewsBean's fields and adds name, has_more_data and tips.
 */
package com.torneza.android.community.model;

import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class HotReviewsBean implements Serializable {
    private String name;
    private List<ReviewsListItemBean> list;
    private int has_more_data;
    private int total_count;
    private int allow_publish;
    private int can_publish;
    private String tips;
    private List<AllReviewsBean.TagsEntity> tags;

    public String getName() {
        return name;
    }
    public List<ReviewsListItemBean> getList() {
        return list;
    }
    public int getHas_more_data() {
        return has_more_data;
    }
    public int getTotal_count() {
        return total_count;
    }
    public int getAllow_publish() {
        return allow_publish;
    }
    public int getCan_publish() {
        return can_publish;
    }
    public String getTips() {
        return tips;
    }
    public List<AllReviewsBean.TagsEntity> getTags() {
        return tags;
    }
}
