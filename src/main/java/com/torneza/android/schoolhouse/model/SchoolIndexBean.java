package com.torneza.android.schoolhouse.model;

public class SchoolIndexBean implements java.io.Serializable {
    public java.util.List<java.lang.String> channel;
    public java.lang.String selective;
    public java.util.List<com.torneza.android.schoolhouse.model.CommentsBean> ranking;
    public java.util.List<java.lang.String> gonglue;
    public java.lang.String gonglue_url;


    public static class DealBean implements java.io.Serializable {
        public java.lang.String name;
        public int deal_count;
        public java.lang.String district_name;
        public int type;
        public java.lang.String id;

    }

    public static class ViewBean implements java.io.Serializable {
        public java.lang.String name;
        public int view_count;
        public java.lang.String district_name;
        public int type;
        public java.lang.String id;

    }

    public static class AvgBean implements java.io.Serializable {
        public java.lang.String name;
        public double average_price;
        public java.lang.String district_name;
        public int type;
        public java.lang.String id;

    }

    public static class Ranking implements java.io.Serializable {
        public java.util.List<com.torneza.android.schoolhouse.model.SchoolIndexBean.AvgBean> avg;
        public java.util.List<com.torneza.android.schoolhouse.model.SchoolIndexBean.DealBean> deal;
        public java.util.List<com.torneza.android.schoolhouse.model.SchoolIndexBean.ViewBean> view;

    }
}
