package com.torneza.android.simplebase;

import android.view.View;
import com.torneza.view.PullToRefreshPinnedSectionListView;

public interface OnHandlePullListener {
    default void onRefresh(PullToRefreshPinnedSectionListView pullToRefreshPinnedSectionListView) {
    }
    default void onItemClick(Object value, View view, int value2, long value3) {
    }
    default void onLoadMore(PullToRefreshPinnedSectionListView pullToRefreshPinnedSectionListView) {
    }
}
