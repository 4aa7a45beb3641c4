package com.torneza.android.host.model;

public class HostHouseHotDetailBean implements java.io.Serializable {

    public static class BrowseTrend implements java.io.Serializable {
        public double[] owner;
        public double[] similar_present_community;
        public double[] similar_around;
        public java.lang.String date;

    }
}
