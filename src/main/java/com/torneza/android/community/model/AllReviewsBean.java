package com.torneza.android.community.model;

public class AllReviewsBean implements java.io.Serializable {
    private int allow_publish;
    private int can_publish;

    public int getAllow_publish() {
        return allow_publish;
    }
    public int getCan_publish() {
        return can_publish;
    }

    public static class TagsEntity implements java.io.Serializable {
        private java.lang.String name;
        private int count;

        public java.lang.String getName() {
            return name;
        }
        public int getCount() {
            return count;
        }
    }
}
