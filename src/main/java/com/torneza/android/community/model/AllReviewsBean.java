package com.torneza.android.community.model;

import java.io.Serializable;

public class AllReviewsBean implements Serializable {
    private int allow_publish;
    private int can_publish;

    public int getAllow_publish() {
        return allow_publish;
    }
    public int getCan_publish() {
        return can_publish;
    }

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
