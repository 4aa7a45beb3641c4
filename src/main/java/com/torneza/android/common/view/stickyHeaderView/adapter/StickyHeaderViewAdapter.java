package com.torneza.android.common.view.stickyHeaderView.adapter;

public class StickyHeaderViewAdapter {
    public java.util.List<com.torneza.android.common.view.stickyHeaderView.adapter.DataBean> data;

    public StickyHeaderViewAdapter(java.util.ArrayList<java.lang.Object> p0) {
    }
    public void setData(java.util.List<com.torneza.android.common.view.stickyHeaderView.adapter.DataBean> p0) {
    }
    public java.util.List<java.lang.String> getData() {
        return null;
    }
    public int getItemViewType(int p0) {
        return 0;
    }
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p0, int p1) {
        return null;
    }
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder p0, int p1) {
    }
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder p0, int p1, java.util.List<java.lang.Object> p2) {
    }
    public int getItemCount() {
        return 0;
    }
}
