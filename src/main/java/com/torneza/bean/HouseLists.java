package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class HouseLists<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<int> bedroom_num_condition;
    public List<MyFollowHouseRentCommunityConditionBean> community_condition;
    public String list;
    public List<String> status_condition;
    public String total_count;
}
