package com.torneza.base;

import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.view.refresh.base.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the host's paged list screens. The subclass sets its layout (one of the layout hooks),
 * which holds a PullToRefreshListView with id pull_listview, supplies the adapter (createAdapter)
 * and loads one page in loadData(), handing the rows to setListData and the page count to
 * setTotalPages. Pull-down reloads page 0, reaching the last row loads the next page.
 *
 * @param <T> row item
 * @param <D> result type of the screen's optional loader
 */
public class BaseListActivity<T, D> extends BaseActivity implements
        LoaderManager.LoaderCallbacks<D>, AdapterView.OnItemClickListener {

    /** Rows per page the list screens request. */
    public static final int PAGE_SIZE = 20;

    protected int pageIndex;
    protected int totalPages;
    /** Set by a screen whose last answer held fewer rows than asked: no further page is asked for. */
    protected boolean mIsNoMore;
    protected boolean isLoadMore;
    /** True from a reload until its first page is shown. */
    protected boolean isRefresh;
    protected BaseListAdapter<T> adapter;

    /** The pull-to-refresh wrapper. */
    protected PullToRefreshListView pullToRefreshListView;
    /** The list inside the wrapper. */
    protected ListView mListView;
    protected View loadingView;
    protected ViewGroup mEmptyContainer;
    /** The list's header row; a screen puts its own header view into it. */
    protected ViewGroup headerContainer;
    protected View headerView;
    protected View mNoNetView;
    /** Set by a screen once its first data has come in. */
    protected boolean isLoaded;
    private boolean showingEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initListView();
        loadData();
    }

    /** Sets the screen's layout; a screen overrides it and calls setContentView. */
    protected void initContentView() {
        setContentView(R.layout.activity_base_list);
    }

    private void initListView() {
        // pull_listview, else the list under the id that the screen's own binder gives it
        View pull = null;
        for (int id : new int[]{R.id.pull_listview, R.id.lv_pullrefresh, R.id.pull_refresh_list, R.id.list}) {
            if (!(pull instanceof PullToRefreshListView)) {
                pull = findViewById(id);
            }
        }
        loadingView = findViewById(R.id.loading_layout);
        View empty = findViewById(R.id.empty_container);
        if (empty instanceof ViewGroup) {
            mEmptyContainer = (ViewGroup) empty;
        }
        if (!(pull instanceof PullToRefreshListView)) {
            return;
        }
        PullToRefreshListView view = (PullToRefreshListView) pull;
        pullToRefreshListView = view;
        mListView = view.getRefreshableView();
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        headerContainer = new LinearLayout(this);
        ((LinearLayout) headerContainer).setOrientation(LinearLayout.VERTICAL);
        mListView.addHeaderView(headerContainer);
        View header = createHeaderView();
        if (header != null) {
            headerView = header;
            headerContainer.addView(header);
        }
        adapter = createAdapter();
        if (adapter != null) {
            mListView.setAdapter(adapter);
        }
        mNoNetView = CommonEmptyPanelHelper.createNoNetworkPanel(this);
        // The empty container, which showEmptyView fills, else the screen's empty view
        View emptyView = mEmptyContainer != null ? mEmptyContainer : createEmptyView();
        if (emptyView != null) {
            view.setEmptyView(emptyView);
        }
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }
        });
        view.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loadNextPage();
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                int row = position - mListView.getHeaderViewsCount();
                if (row >= 0 && row < getListData().size()) {
                    onListItemLongClick(parent, v, row, id);
                    return true;
                }
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                int row = position - mListView.getHeaderViewsCount();
                if (row >= 0 && row < getListData().size()) {
                    BaseListActivity.this.onItemClick(parent, v, row, id);
                }
            }
        });
    }

    /** The adapter of the list; its rows are the screen's data. */
    protected BaseListAdapter<T> createAdapter() {
        return null;
    }

    /** Loads page getPageIndex(). */
    protected void loadData() {
    }

    /** Shown by a screen whose list came back empty; nothing by default. */
    protected void showNoDataRecommend() {
    }

    protected View createHeaderView() {
        return null;
    }

    /** The view shown while the list is empty; null for none. */
    protected View createEmptyView() {
        return null;
    }

    /** Puts the empty view in the empty container when the first page has no rows. */
    protected void showEmptyView() {
        View empty = createEmptyView();
        if (mEmptyContainer != null && empty != null) {
            mEmptyContainer.removeAllViews();
            mEmptyContainer.addView(empty);
        }
    }

    /** A row (header rows not counted) was tapped. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private void loadNextPage() {
        if (!mIsNoMore && pageIndex + 1 < totalPages) {
            pageIndex++;
            isLoadMore = true;
            loadData();
        }
    }

    /** Reloads from the first page. */
    public void refreshData() {
        isRefresh = true;
        pageIndex = 0;
        mIsNoMore = false;
        isLoadMore = false;
        loadData();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setTotalPages(int pages) {
        totalPages = pages;
    }

    public int getPageCount() {
        return totalPages;
    }

    /** Number of pages of PAGE_SIZE rows that hold totalCount rows. */
    public int calculateTotalPages(int totalCount) {
        return totalCount <= 0 ? 0 : (totalCount + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /** Whether rows beyond the loaded pages remain. */
    public boolean hasMoreData(int totalCount) {
        return (pageIndex + 1) * PAGE_SIZE < totalCount;
    }

    public void setHasMoreData(boolean hasMore) {
        totalPages = hasMore ? pageIndex + 2 : pageIndex + 1;
    }

    /**
     * Shows a loaded page: page 0 replaces the rows, later pages are appended. Ends the refresh
     * animation.
     */
    public void setListData(List<T> list) {
        if (adapter == null) {
            return;
        }
        if (pageIndex == 0) {
            adapter.setItems(list);
        } else {
            adapter.addItems(list);
        }
        if (pageIndex == 0 && (list == null || list.isEmpty()) && !showingEmpty) {
            // A screen's own showEmptyView may set an empty list again.
            showingEmpty = true;
            showEmptyView();
            showingEmpty = false;
        }
        isRefresh = false;
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onRefreshComplete();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Appends rows whatever the page. */
    public void addListData(List<T> list) {
        if (adapter != null) {
            adapter.addItems(list);
        }
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    public List<T> getListData() {
        return adapter == null ? new ArrayList<T>() : adapter.getItems();
    }

    @Override
    public Loader<D> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<D> loader, D data) {
        onLoadResult(pageIndex, data);
    }

    /** A loader's result for the page. */
    protected void onLoadResult(int page, D data) {
    }

    @Override
    public void onLoaderReset(Loader<D> loader) {
    }
}
