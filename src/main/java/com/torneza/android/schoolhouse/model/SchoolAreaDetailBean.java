package com.torneza.android.schoolhouse.model;

public class SchoolAreaDetailBean implements java.io.Serializable {
    private java.lang.String img_url;
    private java.util.List<com.torneza.android.schoolhouse.model.CommentsBean> comments;
    private java.lang.String primary_school;
    private java.lang.String middle_school;
    private java.lang.String ranking;
    private java.lang.String bod;
    private java.util.List<java.lang.String> agents;
    private java.lang.String area_name;
    private java.lang.String m_url;
    private com.torneza.android.schoolhouse.model.SchoolAreaDetailBean.StatsBean stats;

    public java.lang.String getImg_url() {
        return img_url;
    }
    public java.util.List<com.torneza.android.schoolhouse.model.CommentsBean> getComments() {
        return comments;
    }
    public java.lang.String getPrimary_school() {
        return primary_school;
    }
    public java.lang.String getMiddle_school() {
        return middle_school;
    }
    public java.lang.String getRanking() {
        return ranking;
    }
    public java.lang.String getBod() {
        return bod;
    }
    public java.util.List<java.lang.String> getAgents() {
        return agents;
    }
    public java.lang.String getArea_name() {
        return area_name;
    }
    public java.lang.String getM_url() {
        return m_url;
    }
    public com.torneza.android.schoolhouse.model.SchoolAreaDetailBean.StatsBean getStats() {
        return stats;
    }

    public static class StatsBean implements java.io.Serializable {
        private int primary_community_count;
        private java.lang.String primary_total_min;

        public int getPrimary_community_count() {
            return primary_community_count;
        }
        public java.lang.String getPrimary_total_min() {
            return primary_total_min;
        }
    }
}
