package com.torneza.android.houseshowing.Bean;

import com.torneza.bean.MySeeRecordHousesByAgentBean;

import java.io.Serializable;
import java.util.List;

/** One page of the user's see-house records, grouped by agent, with the hidden records' count. */
public class SeeRecordListBean implements Serializable {
    private List<MySeeRecordHousesByAgentBean> list;
    private int hide_count;
    private int has_more_data;
    /** The record the user is asked to rate: offered when status is 1. */
    public Feedback feedback;

    public List<MySeeRecordHousesByAgentBean> getList() {
        return list;
    }
    public void setList(List<MySeeRecordHousesByAgentBean> list) {
        this.list = list;
    }
    public int getHide_count() {
        return hide_count;
    }
    public int getHas_more_data() {
        return has_more_data;
    }

    public static class Feedback implements Serializable {
        public int status;
        public String showing_record_id;
    }
}
