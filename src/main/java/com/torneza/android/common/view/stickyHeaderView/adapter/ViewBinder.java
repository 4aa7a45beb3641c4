package com.torneza.android.common.view.stickyHeaderView.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Creates and binds the view of one row layout; the adapter uses it to draw pinned headers.
 */
public abstract class ViewBinder {
    public abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    public abstract void bindViewHolder(StickyHeaderViewAdapter adapter, RecyclerView.ViewHolder holder, int position,
                                        IViewBinderProvider data);

    public abstract int getItemLayoutId(StickyHeaderViewAdapter adapter);
}
