/*
 * Serializable heat detail: a browse trend of three numeric series and a date, a read string, a
 * top list and a block of exposure fields.
 */
package com.torneza.android.host.model;

import com.torneza.bean.ApiBean.HostHouseHotListBean;

import java.util.List;
import java.io.Serializable;

public class HostHouseHotDetailBean implements Serializable {
    public BrowseTrend browse_trend;
    public String house_read;
    public List<HostHouseHotListBean> top_list;
    public H5ContentBean h5_content;


    public static class BrowseTrend implements Serializable {
        public double[] owner;
        public double[] similar_present_community;
        public double[] similar_around;
        public String date;

    }

    public static class H5ContentBean implements Serializable {
        /**
         * is_exposure is an int flag rather than a boolean; the other fields in this block are
         * strings.
         */
        public int is_exposure;
        public String appro_broker;
        public String delegater;
        public String key;

    }
}
