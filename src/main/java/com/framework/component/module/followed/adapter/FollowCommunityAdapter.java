/*
 * Builds rows for followed communities: every row, whatever its view type, gets a
 * FollowCommunityViewHolder built on the adapter's context.
 */
package com.framework.component.module.followed.adapter;

import android.view.ViewGroup;

import com.framework.component.module.followed.bean.FollowCommunityItem;
import com.framework.component.module.followed.holder.FollowCommunityViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;

public class FollowCommunityAdapter extends FollowedAdapter<FollowCommunityItem> {


    public FollowCommunityAdapter(PullRecyclerView pullRecyclerView) {
        super(pullRecyclerView);
    }

    @Override
    protected PullBaseViewHolder<FollowCommunityItem> createItemHolder(ViewGroup parent, int viewType) {
        // Neither parent nor viewType is read, so the list has a single row layout.
        return new FollowCommunityViewHolder(getContext());
    }


}
