/*
 * Shows item lists in a pull-to-refresh list with pinned sections, in a layout that also has a
 * container for extra views. It sends the list's pull-down, item-click and last-item-visible
 * events to a listener that can be swapped out. The adapter is built on the first showData call,
 * from the class that getAdapterClass gives, and is wrapped in a fade-in animation adapter, which
 * is what the list actually displays. appendData and clearData do nothing until that first
 * showData has run. releaseAdapter drops both adapters so the next showData builds new ones.
 * Subclasses get the list view through onListViewReady after its events are wired.
 */
package com.torneza.android.simplebase;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.middlewarelibrary.view.PinnedSectionListView;
import com.torneza.view.PullToRefreshPinnedSectionListView;
import com.torneza.view.listviewanimations.swinginadapters.AnimationAdapter;
import com.torneza.view.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.torneza.view.refresh.base.PullToRefreshBase;

import java.util.List;

/***
 * @desc 用于ListView数据加载显示
 */
public abstract class BaseSimpleListFragmentExt<ITEM> extends BaseTitleFragment {

    /**
     * Codes that dispatchData reads to choose which adapter method gets the list.
     */
    private static final int INIT_MODE = 100, ADD_MODE = 101, CLEAR_MODE = 102;

    PullToRefreshPinnedSectionListView listView;

    private FrameLayout container;

    private BaseListAdapterExt<ITEM> adapter;

    public abstract void onListViewReady(final PullToRefreshPinnedSectionListView listView);

    OnHandlePullListener pullListener;

    protected AnimationAdapter animationAdapter;

    protected abstract Class<?extends BaseListAdapterExt<ITEM>> getAdapterClass();

    /**
     * Needs initViews to have run first, because building the wrapper reads listView. A null or
     * empty list leaves the rows already shown in place rather than clearing them.
     */
    public void showData(List<ITEM> list) {
        if (adapter == null) {
            // The adapter class needs a constructor that takes one Context; the hosting activity
            // is passed to it.
            adapter = ViewUtil.newInstance(getAdapterClass(), new Class[]{ Context.class }, new Object[]{getActivity()});
            LjLogUtil.error("okhttp", "check null mListAdapter" + adapter);
            setupAnimationAdapter(adapter);
            PinnedSectionListView sectionListView = (PinnedSectionListView) getListView().getRefreshableView();
            // The list is given the animation wrapper, not the adapter itself.
            sectionListView.setAdapter(animationAdapter);
        }
        initList(list);
    }

    private void setupAnimationAdapter(BaseListAdapterExt<ITEM> adapter) {
        // The wrapper is built only once per adapter; later calls keep the existing one.
        if (animationAdapter == null) {
            animationAdapter = new AlphaInAnimationAdapter(adapter);
            animationAdapter.setAbsListView((PinnedSectionListView) listView.getRefreshableView());
            animationAdapter.setInitialDelayMillis(10L);
        }
    }

    public BaseListAdapterExt<ITEM> getListAdapter() {
        return adapter;
    }

    /**
     * Calls made before the first showData are dropped, since no adapter exists yet.
     */
    public void appendData(List<ITEM> list) {
        if (adapter != null) {
            addList(list);
        }
    }

    public void clearData() {
        if (adapter != null) {
            clearList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the listener here means that list events arriving after the view is gone reach
        // no callback.
        clearPullListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }

    @Override
    protected void initViews(View layoutMain) {
        listView = (PullToRefreshPinnedSectionListView) layoutMain.findViewById(R.id.listView);
        // The container is where addContentView puts its views.
        container = (FrameLayout) layoutMain.findViewById(R.id.list_head_container);
        initListView();
    }

    protected PullToRefreshPinnedSectionListView getListView() {
        return listView;
    }

    /** Adds a footer row under the list's items. */
    protected void addFooterView(View footerView) {
        ((PinnedSectionListView) listView.getRefreshableView()).addFooterView(footerView);
    }

    protected void addContentView(View view) {
        container.addView(view);
    }

    protected void setOnHandlePullListener(OnHandlePullListener pullListener) {
        this.pullListener = pullListener;
    }

    protected void clearPullListener() {
        pullListener = null;
    }

    protected void initListView() {
        // Only pull-down is enabled; loading the next page is triggered by the last-item-visible
        // callback instead of by pulling up.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<PinnedSectionListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
                // 原始下拉刷新获取数据
                listView.getLoadingLayoutProxy().setRefreshingLabel("获取中...");
                // Each callback checks for null, because the listener may not be set yet or may
                // have been cleared in onDestroyView.
                if (pullListener != null)
                    pullListener.onRefresh(listView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
            }
        });

        // Set the click listener for the ListView
        ((PinnedSectionListView) listView.getRefreshableView()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (pullListener != null)
                    pullListener.onItemClick(adapterView, view, position, id);
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // 加载更多监听
                if (pullListener != null)
                    pullListener.onLoadMore(listView);
            }
        });
        // Called last, so a subclass can install its pull listener here once all events are
        // already routed through pullListener.
        onListViewReady(listView);
    }

    private void initList(List<ITEM> list) {
        // A null or empty list is skipped, so the adapter keeps its current rows.
        if (list != null && list.size() > 0) {
            dispatchData(list, INIT_MODE);
        }
    }

    private void addList(List<ITEM> list) {
        if (list != null && list.size() > 0) {
            dispatchData(list, ADD_MODE);
        }
    }

    private void clearList() {
        if (adapter != null) {
            adapter.clearList();
        }
    }

    /**
     * INIT_MODE hands the list to the adapter's initList, ADD_MODE to addList, and CLEAR_MODE
     * empties the adapter without using the list; any other code does nothing.
     */
    private void dispatchData(List<ITEM> list, int mode) {
        switch (mode) {
            case INIT_MODE:
                adapter.initList(list);
                break;
            case ADD_MODE:
                adapter.addList(list);
                break;
            case CLEAR_MODE:
                adapter.clearList();
                break;
            default:
                break;
        }
    }

    /**
     * Empties and drops the adapter and its wrapper, so the next showData builds new ones.
     */
    protected void releaseAdapter() {
        if (adapter != null) {
            adapter.clearList();
            adapter = null;
            animationAdapter = null;
        }
    }

    protected void setFootVisible(boolean isVisible) {
        // Guarded because listView is null until initViews has run.
        if(listView != null) {
            listView.setFooterLoading(isVisible);
            LjLogUtil.error("gq", "setFootVisiable:" + isVisible);
        }
    }
}
