package com.torneza.android.community.model;

public class HotReviewsBean implements java.io.Serializable {
    private java.lang.String name;
    private java.util.Collection list;
    private int has_more_data;
    private int total_count;
    private int allow_publish;
    private int can_publish;
    private java.lang.String tips;
    private java.util.Collection tags;

    public java.lang.String getName() {
        return name;
    }
    public java.util.Collection getList() {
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
    public java.lang.String getTips() {
        return tips;
    }
    public java.util.Collection getTags() {
        return tags;
    }
}
