/*
 * Builds rows for followed rentals: each row gets a FollowTenementViewHolder made from the adapter
 * context, with parent and viewType unused.
 */
package com.framework.component.module.followed.adapter;

import android.view.ViewGroup;

import com.framework.component.module.followed.bean.FollowTenementListBean;
import com.framework.component.module.followed.holder.FollowTenementViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;

public class FollowTenementAdapter extends FollowedAdapter<FollowTenementListBean> {


    public FollowTenementAdapter(PullRecyclerView pullRecyclerView) {
        super(pullRecyclerView);
    }

    @Override
    protected PullBaseViewHolder<FollowTenementListBean> createItemHolder(ViewGroup parent, int viewType) {
        return new FollowTenementViewHolder(getContext());
    }


}
