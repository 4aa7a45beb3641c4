/*
 * Recycler adapter for SimpleHouseListBean rows. Its two constructor values configure every holder
 * it creates: communityMode picks the community or house layout, and listType, one of the TYPE_
 * constants, picks the analytics event.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;

/**
 * 可根据房源是否成小区数据封装而显示不同的适配器
 */
public class SameCommunityHouseAdapter extends BaseRVAdapter<SimpleHouseListBean> {

    public static final int TYPE_HOUSE = 11;
    public static final int TYPE_COMMUNITY = 13;
    public static final int TYPE_RENT_DETAIL = 14;
    public static final int TYPE_SECOND_DETAIL = 15;

    /**
     * Package-private so the holder reads both values directly from the adapter at bind time.
     */
    boolean communityMode;
    int listType;

    public SameCommunityHouseAdapter(boolean communityMode, int listType) {
        this.communityMode = communityMode;
        this.listType = listType;
    }

    @Override
    protected BaseViewHolder createHolder(Context context, ViewGroup parent) {
        return new SameCommunityHouseAdapter$CustomViewHolder(this, context, parent, 2130969131);
    }
}
