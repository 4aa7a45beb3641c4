package com.torneza.android.community.model;

public class CommunityStrategyBean implements java.io.Serializable {
    private int id;
    private java.lang.String name;
    private java.lang.String summary;
    private java.util.List<com.torneza.android.community.model.CommunityStrategyBean.ChildrenEntity> children;
    private java.lang.String detail_url;

    public int getId() {
        return id;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getSummary() {
        return summary;
    }
    public java.util.List<com.torneza.android.community.model.CommunityStrategyBean.ChildrenEntity> getChildren() {
        return children;
    }
    public java.lang.String getDetail_url() {
        return detail_url;
    }

    public static class ChildrenEntity implements java.io.Serializable {
        private java.lang.String name;
        private java.lang.String detail_url;

        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getDetail_url() {
            return detail_url;
        }
    }
}
