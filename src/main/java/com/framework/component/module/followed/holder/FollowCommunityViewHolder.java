/*
 * Shows followed communities in the pull-refresh list. The holder builds its own
 * FollowCommunityItemView and forwards each bound item to that view's bindItem.
 */
package com.framework.component.module.followed.holder;

import android.content.Context;
import android.view.View;

import com.framework.component.module.followed.bean.FollowCommunityItem;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;

/**
 * 我的关注小区的ViewHolder
 */
public class FollowCommunityViewHolder extends PullBaseViewHolder<FollowCommunityItem> {
    private final FollowCommunityItemView communityView;

    public FollowCommunityViewHolder(Context context) {
        super(new FollowCommunityItemView(context));
        // The cast holds because the superclass received exactly this view as itemView.
        communityView = (FollowCommunityItemView) itemView;
    }

    @Override
    protected void initViews(View itemView) {

    }

    @Override
    public void bindData(FollowCommunityItem data) {
        communityView.bindItem(data);
    }
}
