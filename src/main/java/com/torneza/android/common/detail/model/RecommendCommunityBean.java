package com.torneza.android.common.detail.model;

public class RecommendCommunityBean implements java.io.Serializable {
    public java.lang.String name;
    public com.torneza.android.common.detail.model.RecommendCommunityBean.ListBean list;


    public static class ListBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
        public void get(int p0) {
        }
    }
}
