package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class SchoolIndexBean implements Serializable {
    public List<String> channel;
    public String selective;
    public Ranking ranking;
    public List<String> gonglue;
    public String gonglue_url;


    public static class DealBean implements Serializable {
        public String name;
        public int deal_count;
        public String district_name;
        public String type;
        public String id;

    }

    public static class ViewBean implements Serializable {
        public String name;
        public int view_count;
        public String district_name;
        public String type;
        public String id;

    }

    public static class AvgBean implements Serializable {
        public String name;
        public double average_price;
        public String district_name;
        public String type;
        public String id;

    }

    public static class Ranking implements Serializable {
        public List<SchoolIndexBean.AvgBean> avg;
        public List<SchoolIndexBean.DealBean> deal;
        public List<SchoolIndexBean.ViewBean> view;

    }
}
