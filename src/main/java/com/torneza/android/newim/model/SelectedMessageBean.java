/*
 * Reply body for the recommended-house list: the houses to show, plus the dislike reasons to
 * offer.
 */
package com.torneza.android.newim.model;

import com.torneza.bean.HouseListBean;

import java.util.List;

/**
 * 推荐房源列表
 */
public class SelectedMessageBean {
    public SelectedMessageBean$DislikeReasonBean dislike_reason;
    /**
     * Only a non-empty list leads to an adapter being created; otherwise the empty view is shown.
     */
    public List<HouseListBean> list;
}
