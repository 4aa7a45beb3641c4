package com.torneza.android.simplebase;

public interface OnHandlePullListener {
    default void onRefresh(com.torneza.view.PullToRefreshPinnedSectionListView p0) {
    }
    default void onItemClick(java.lang.Object p0, android.view.View p1, int p2, long p3) {
    }
    default void onLoadMore(com.torneza.view.PullToRefreshPinnedSectionListView p0) {
    }
}
