package com.torneza.android.common.view.stickyHeaderView.adapter;

public class ViewBinder {
    public android.support.v7.widget.RecyclerView.ViewHolder createViewHolder(android.view.View p0) {
        return null;
    }
    public void bindViewHolder(com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter p0, android.support.v7.widget.RecyclerView.ViewHolder p1, int p2, com.torneza.android.common.view.stickyHeaderView.adapter.IViewBinderProvider p3) {
    }
    public int getItemLayoutId(com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter p0) {
        return 0;
    }
}
