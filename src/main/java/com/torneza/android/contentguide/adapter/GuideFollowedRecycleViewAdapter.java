/*
 * Uses a single delegate and passes it the same list the adapter displays, so the delegate can
 * check the list's size when deciding which positions it takes.
 */
package com.torneza.android.contentguide.adapter;

import android.content.Context;

import com.torneza.android.contentguide.adapter.delegate.FollowCommunityItemDelagate;
import com.torneza.android.contentguide.model.ContentIndexBean.MyFollowCommunity.CommunityListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class GuideFollowedRecycleViewAdapter extends MultiItemTypeAdapter<CommunityListBean> {
    public GuideFollowedRecycleViewAdapter(Context context, List<CommunityListBean> communities) {
        super(context, communities);
        addItemViewDelegate(new FollowCommunityItemDelagate(communities));
    }
}
