package com.torneza.bean;

import java.io.Serializable;

public class HouseLists<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public int bedroom_num_condition;
    public MyFollowHouseRentCommunityConditionBean community_condition;
    public String list;
    public String status_condition;
    public int total_count;

    public Object getRecommend() {
        return null;
    }
}
