package com.torneza.android.simplebase;

import android.view.View;
import android.widget.AdapterView;
import com.torneza.view.PullToRefreshPinnedSectionListView;

/** What the simple list fragment hands on from its list: pull to refresh, item taps and reaching the last item. */
public interface OnHandlePullListener {
    void onRefresh(PullToRefreshPinnedSectionListView listView);

    void onItemClick(AdapterView<?> adapterView, View view, int position, long id);

    void onLoadMore(PullToRefreshPinnedSectionListView listView);
}
