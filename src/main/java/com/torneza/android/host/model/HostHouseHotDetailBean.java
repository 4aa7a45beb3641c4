package com.torneza.android.host.model;

public class HostHouseHotDetailBean implements java.io.Serializable {

    public static class BrowseTrend implements java.io.Serializable {
        public double[] owner;
        public double[] similar_present_community;
        public double[] similar_around;
        public java.lang.String date;

    }

    public static class H5ContentBean implements java.io.Serializable {
        public int is_exposure;
        public java.lang.String appro_broker;
        public java.lang.String delegater;
        public java.lang.String key;

    }
}
