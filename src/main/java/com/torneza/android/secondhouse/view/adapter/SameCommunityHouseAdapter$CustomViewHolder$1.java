/*
 * Click listener for one same-community row that captures the item listener, bean and position at
 * bind time and forwards them when the row is tapped.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.view.View;

import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;

class SameCommunityHouseAdapter$CustomViewHolder$1 implements View.OnClickListener {
    final SameCommunityHouseAdapter$CustomViewHolder holder;
    final SimpleHouseListBean bean;
    final OnRVItemClickListener listener;
    final int position;

    SameCommunityHouseAdapter$CustomViewHolder$1(SameCommunityHouseAdapter$CustomViewHolder holder, OnRVItemClickListener listener,
                                                 SimpleHouseListBean bean, int position) {
        this.holder = holder;
        this.listener = listener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes 0 as the middle argument on every click, and passes the position captured at bind
        // time rather than the holder's current position.
        listener.onItemClick(bean, 0, position);
    }
}
