package com.torneza.android.secondhouse.bean;

import com.torneza.bean.CommunityListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Communities recommended near the one the user looked at.
 */
public class RecommendCommunityListBean implements Serializable {
    public List<CommunityListBean> list;
}
