/*
 * Callbacks from MyPullToRefreshListView: onRefresh on pull-down, onLoadMore when the last item
 * shows.
 */
package com.torneza.view;

public interface MyPullToRefreshListView$OnPullToRefreshListener {
        void onRefresh();

        void onLoadMore();
}
