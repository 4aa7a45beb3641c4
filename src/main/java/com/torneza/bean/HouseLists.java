package com.torneza.bean;

import com.torneza.android.secondhouse.bean.RecommendHouseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of houses with its total, and, for the followed-houses lists, the filter choices the
 * user's houses offer (communities, bedroom counts, states), and the recommended houses.
 */
public class HouseLists implements Serializable {
    private static final long serialVersionUID = 1L;
    public int total_count;
    public List<HouseListBean> list;
    public List<MyFollowHouseRentCommunityConditionBean> community_condition;
    public List<Integer> bedroom_num_condition;
    public List<String> status_condition;
    /** Houses recommended when the user follows none. */
    public RecommendHouseBean recommend;

    public RecommendHouseBean getRecommend() {
        return recommend;
    }
}
