package com.torneza.android.community.model;

public class BuildingBean implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String center_la;
    private java.lang.String center_lo;
    private java.util.List<com.torneza.android.community.model.BuildingBean.ListEntity> list;
    private java.lang.String m_url;

    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getCenter_la() {
        return center_la;
    }
    public java.lang.String getCenter_lo() {
        return center_lo;
    }
    public java.util.List<com.torneza.android.community.model.BuildingBean.ListEntity> getList() {
        return list;
    }
    public java.lang.String getM_url() {
        return m_url;
    }

    public static class ListEntity implements java.io.Serializable {
        private java.lang.String name;
        private double point_lat;
        private double point_lng;

        public java.lang.String getName() {
            return name;
        }
        public double getPoint_lat() {
            return point_lat;
        }
        public double getPoint_lng() {
            return point_lng;
        }
    }
}
