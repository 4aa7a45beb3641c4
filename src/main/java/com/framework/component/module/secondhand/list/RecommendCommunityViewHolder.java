/*
 * Wraps a `RecommendCommunityItem` as a list row holder, building it either in the default mode or
 * in a mode given by the caller. Binding passes the community list straight to the item's
 * `setData`.
 */
package com.framework.component.module.secondhand.list;

import android.content.Context;
import android.view.View;

import com.framework.component.module.community.bean.CommunityListInfo;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;

import java.util.List;

/**
 * 列表页相关板块推荐的holder
 */
public class RecommendCommunityViewHolder extends PullBaseViewHolder<List<CommunityListInfo>> {
    RecommendCommunityItem item;

    public RecommendCommunityViewHolder(Context context) {
        super(new RecommendCommunityItem(context));
        // `itemView` is the view handed to the superclass, so this cast always matches.
        item = (RecommendCommunityItem) itemView;
    }

    public RecommendCommunityViewHolder(Context context, int mode) {
        super(new RecommendCommunityItem(context, mode));
        item = (RecommendCommunityItem) itemView;
    }


    @Override
    protected void initViews(View view) {

    }

    @Override
    public void bindData(List<CommunityListInfo> data) {
        // The list must be non-null, as the adapter copies it with `addAll`.
        item.setData(data);
    }
}
