package com.torneza.android.host.model;

import java.io.Serializable;

public class HostHouseHotDetailBean implements Serializable {

    public static class BrowseTrend implements Serializable {
        public double[] owner;
        public double[] similar_present_community;
        public double[] similar_around;
        public String date;

    }

    public static class H5ContentBean implements Serializable {
        public int is_exposure;
        public String appro_broker;
        public String delegater;
        public String key;

    }
}
