/*
 * Forwards a click on a row container to the item listener with the bean, the container's view id
 * and the position captured at bind time.
 */
package com.torneza.android.community.adapter;

import android.view.View;

import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.community.model.bean.BuildingsBean.FrameBean.FrameListBean;

class CustomViewHolderClickListener implements View.OnClickListener {
    final CustomViewHolder holder;
    final OnRVItemClickListener listener;
    final FrameListBean bean;
    final int position;

    CustomViewHolderClickListener(CustomViewHolder holder, OnRVItemClickListener listener, FrameListBean bean, int position) {
        this.holder = holder;
        this.listener = listener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new listener is made on each bind, so these values match the holder's latest bind.
        listener.onItemClick(bean, holder.mRlHouseType.getId(), position);
    }
}
