/*
 * Adds paging on top of the base list fragment. It installs a pull listener: pull-down resets
 * paging and calls the subclass's onRefresh, and seeing the last row asks the subclass for another
 * page. Subclasses report results through onDataLoaded or finishLoad. The first result after a
 * reset ends the refresh spinner and replaces the rows; later results are appended. Mode 1 means
 * more pages may follow, and only in that mode are load-more requests made and the loading footer
 * shown.
 */
package com.torneza.android.simplebase;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.view.PullToRefreshPinnedSectionListView;

import java.util.List;

/***
 * @param <I> item类型
 * @desc 用于ListView数据加载显示
 */
public abstract class SimpleListFragmentExt<I> extends BaseSimpleListFragmentExt<I> {
    private boolean loading;
    /**
     * Total items delivered since the last resetPaging.
     */
    private int loadedCount = 0;
    /**
     * Mode passed with the latest page; 1 allows more pages to be loaded.
     */
    private int loadMode = 0;

    /**
     * Blocks overlapping load-more requests until a page or finishLoad arrives.
     */
    boolean isLoadingMore = false;

    private boolean firstPage = true;

    private int pageSize = 20;

    public void notifyDataChanged() {
        getListAdapter().notifyDataSetChanged();
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    private boolean isAppendMode() {
        return loadMode == 1;
    }

    private void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    @Override
    public void onListViewReady(final PullToRefreshPinnedSectionListView listView) {
        bindListView(listView);
        setOnHandlePullListener(new OnHandlePullListener() {
            @Override
            public void onRefresh(PullToRefreshPinnedSectionListView listView) {
                resetPaging();
                SimpleListFragmentExt.this.onRefresh(getListAdapter());
            }

            @Override
            public void onLoadMore(PullToRefreshPinnedSectionListView listView) {
                // Example: a page arrives with mode 1 and the last row becomes visible; onLoadMore
                // fires once and sets the flag, and later scroll events are ignored until
                // onDataLoaded or finishLoad clears it.
                if (isLoadingMore == false) {
                    if (isAppendMode()) {
                        SimpleListFragmentExt.this.onLoadMore(getListAdapter());
                        isLoadingMore = true;
                    }
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                SimpleListFragmentExt.this.onItemClick((I) adapterView.getAdapter().getItem(position), position, view);
            }
        });
    }

    protected abstract void onLoadMore(BaseListAdapterExt<I> adapter);
    protected abstract void bindListView(PullToRefreshPinnedSectionListView listView);
    protected abstract void onItemClick(I item, int position, View view);
    protected abstract void onRefresh(BaseListAdapterExt<I> adapter);

    /**
     * Does not touch isLoadingMore, so a load-more request still running keeps blocking new ones.
     */
    public void resetPaging() {
        loadedCount = 0;
        loadMode = 0;
        firstPage = true;
    }

    /**
     * Example: a 20-item page with mode 1 ends the refresh, is shown with showData, turns the
     * footer on and sets the count to 20. A following 5-item page with mode 0 is appended, turns
     * the footer off and sets the count to 25.
     */
    public void onDataLoaded(@NonNull List<I> list, int mode) {
        int size = list.size();
        setLoadMode(mode);
        if (firstPage) {
            getListView().onRefreshComplete();
            showData(list);
            firstPage = false;
        } else {
            appendData(list);
            isLoadingMore = false;
        }
        setFootVisible(isAppendMode());
        loadedCount += size;
    }

    /**
     * Ends a load without new data: on the first page it stops the spinner only if one is running,
     * otherwise it hides the footer and allows load-more again.
     */
    public void finishLoad() {
        if (firstPage) {
            if (getListView().isRefreshing()) {
                getListView().onRefreshComplete();
            }
            firstPage = false;
        } else {
            setFootVisible(false);
            isLoadingMore = false;
        }
    }
}
