/*
 * Binds rental items into the pull-refresh list by wrapping a new FollowHouseItemView and passing
 * each item to bindTenementItem.
 */
package com.framework.component.module.followed.holder;

import android.content.Context;
import android.view.View;

import com.framework.component.module.followed.bean.FollowTenementListBean;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;

public class FollowTenementViewHolder extends PullBaseViewHolder<FollowTenementListBean> {
    private final FollowHouseItemView houseView;

    public FollowTenementViewHolder(Context context) {
        super(new FollowHouseItemView(context));
        // The cast holds because itemView is the view handed to super just above.
        houseView = (FollowHouseItemView) itemView;
    }

    /**
     * There is nothing to look up here, because the item view finds its own children when it is
     * constructed.
     */
    @Override
    protected void initViews(View itemView) {

    }

    @Override
    public void bindData(FollowTenementListBean followTenementListBean) {
        houseView.bindTenementItem(followTenementListBean);
    }
}
