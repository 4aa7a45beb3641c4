/*
 * Builds rows for followed second-hand houses: each row gets a FollowSecondHandViewHolder made
 * from the adapter context, and the parent and viewType arguments are ignored.
 */
package com.framework.component.module.followed.adapter;

import android.view.ViewGroup;

import com.framework.component.module.followed.bean.FollowHouseItemBean;
import com.framework.component.module.followed.holder.FollowSecondHandViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;

public class SecondHandFollowedAdapter extends FollowedAdapter<FollowHouseItemBean> {


    public SecondHandFollowedAdapter(PullRecyclerView pullRecyclerView) {
        super(pullRecyclerView);
    }

    @Override
    protected PullBaseViewHolder<FollowHouseItemBean> createItemHolder(ViewGroup parent, int viewType) {
        return new FollowSecondHandViewHolder(getContext());
    }


}
