package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class SchoolIndexBean implements Serializable {
    public List<SchoolIndexBean.ChannelBean> channel;
    public SchoolIndexBean.SelectiveBean selective;
    public Ranking ranking;
    public List<SchoolIndexBean.GonglueBean> gonglue;
    public String gonglue_url;

    /** An entry of the school home's functions: its name and the link it opens. */
    public static class ChannelBean implements Serializable {
        public String name;
        public String action_url;

    }

    /** The school home's featured school: its title, a line about it and the link it opens. */
    public static class SelectiveBean implements Serializable {
        public String title;
        public String desc;
        public String action_url;

    }

    /** A school-house guide article: its title and the link it opens. */
    public static class GonglueBean implements Serializable {
        public String title;
        public String action_url;

    }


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
