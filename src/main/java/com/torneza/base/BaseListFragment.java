package com.torneza.base;

import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.view.refresh.base.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment twin of BaseListActivity. The subclass inflates its layout (holding a
 * PullToRefreshListView with id pull_listview) and calls initListView(root); it supplies the
 * adapter (createAdapter) and loads page getPageIndex() in loadData(), handing the rows to
 * setListData and the page count to setTotalPages.
 *
 * @param <T> row item
 * @param <K> result type of the fragment's optional loader
 */
public class BaseListFragment<T, K> extends BaseFragment implements LoaderManager.LoaderCallbacks<K> {

    public static final int PAGE_SIZE = 20;

    protected int pageIndex;
    protected int totalPages;
    protected BaseListAdapter<T> adapter;
    protected PullToRefreshListView pullToRefreshListView;
    protected ListView listView;
    /** True from a pull-to-refresh until the first page is shown. */
    protected boolean isRefreshing;
    /** The rows a subclass collects itself before handing them to the adapter. */
    protected List<T> dataList = new ArrayList<T>();
    /** The view shown instead of the list when there is nothing, and the list itself. */
    protected View emptyView;
    protected View noNetworkView;
    protected View contentView;
    /** The container of the empty view, which a screen may fill with its own. */
    protected ViewGroup emptyContainer;
    /** The list's load-more row. */
    protected View mFooterView;

    /** Finds the list in root, attaches the adapter and the pull, last-row and click listeners, and loads page 0. */
    protected void initListView(View root) {
        View pull = root.findViewById(R.id.pull_listview);
        if (!(pull instanceof PullToRefreshListView)) {
            return;
        }
        pullToRefreshListView = (PullToRefreshListView) pull;
        contentView = pull;
        mFooterView = pullToRefreshListView.getFooterView();
        View empty = root.findViewById(R.id.empty_container);
        if (empty instanceof ViewGroup) {
            emptyContainer = (ViewGroup) empty;
        }
        listView = pullToRefreshListView.getRefreshableView();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = createAdapter();
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        noNetworkView = CommonEmptyPanelHelper.createNoNetworkPanel(getActivity());
        emptyView = createEmptyView();
        if (emptyView != null) {
            pullToRefreshListView.setEmptyView(emptyView);
        }
        pullToRefreshListView.setFooterEnabled(isLoadMoreEnabled());
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (isLoadMoreEnabled() && hasMoreItems()) {
                    pageIndex++;
                    loadData();
                } else {
                    hideFooterView();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int row = position - listView.getHeaderViewsCount();
                if (row >= 0 && row < getListData().size()) {
                    onListItemClick(parent, view, row, id);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemLongClick(parent, view, position - listView.getHeaderViewsCount(), id);
                return true;
            }
        });
        initViews(root);
        loadData();
    }

    /** A list fragment that brings no layout of its own shows the plain list. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_list, container, false);
        initListView(root);
        return root;
    }

    /** Called once the list is set up, before the first load. */
    protected void initViews(View root) {
    }

    protected BaseListAdapter<T> createAdapter() {
        return null;
    }

    protected void loadData() {
    }

    protected View createEmptyView() {
        return null;
    }

    /** A tap on row position (headers not counted). */
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /** A tap on the footer row. */
    protected void onFooterClick() {
        if (hasMoreItems()) {
            pageIndex++;
            loadData();
        }
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean hasMoreItems() {
        return pageIndex + 1 < totalPages;
    }

    protected void hideFooterView() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setFooterLoading(false);
        }
    }

    public void refreshData() {
        isRefreshing = true;
        pageIndex = 0;
        loadData();
    }

    /** The number of pages loaded so far; the next request starts at getLoadedCount() * PAGE_SIZE. */
    public int getLoadedCount() {
        return pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setTotalPages(int pages) {
        totalPages = pages;
    }

    public int calculateTotalPages(int totalCount) {
        return totalCount <= 0 ? 0 : (totalCount + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /** Shows a loaded page: page 0 replaces the rows, later pages are appended. */
    public void setListData(List<T> list) {
        if (adapter != null) {
            if (pageIndex == 0) {
                adapter.setItems(list);
            } else {
                adapter.addItems(list);
            }
        }
        finishLoading();
    }

    public List<T> getListData() {
        return adapter == null ? new ArrayList<T>() : adapter.getItems();
    }

    /** Ends the pull and footer animations. */
    protected void finishLoading() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    /** Ends the refresh animation after delayMillis. */
    protected void stopRefresh(long delayMillis) {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoading();
                }
            }, delayMillis);
        }
    }

    protected void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Loader<K> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<K> loader, K data) {
        onLoadResult(pageIndex, data);
    }

    protected void onLoadResult(int page, K data) {
    }

    @Override
    public void onLoaderReset(Loader<K> loader) {
    }
}
