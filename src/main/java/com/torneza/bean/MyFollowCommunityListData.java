/*
 * One page of followed communities with total_count and has_more_data, plus a RecommendEntity of
 * suggested communities.
 */
package com.torneza.bean;

import com.torneza.android.community.model.RecommendEntity;

import java.io.Serializable;
import java.util.List;

public class MyFollowCommunityListData implements Serializable {

    private static final long serialVersionUID = 1L;

    public int total_count;

    public List<CommunityListBean> list;

    public int has_more_data;

    public RecommendEntity recommend;// 推荐小区列表
}
