/*
 * Receives tenement list load results and drives the pull-to-refresh list found under R.id.list in
 * the given view. The constructor registers this object as the list's refresh listener, so a pull
 * calls activity.loadMore(1). The first non-empty result creates the adapter. Later results
 * replace the adapter's rows when setScreen(true) was called before the load, and otherwise append
 * to them. Empty and failed loads hide the list behind a no-data or no-network view.
 */
package com.cydetec.sh.android.tenement.callback;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.tenement.activity.TenementListActivity;
import com.cydetec.sh.android.tenement.adapter.TenementListAdapter;
import com.cydetec.sh.android.tenement.bean.TenementListItemResult;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

public class TenementListCallback implements PullToRefreshBase.OnRefreshListener,
        LoadCallBackListener<TenementListItemResult> {

    View view;
    PullToRefreshListView listView;
    TenementListActivity activity;
    /**
     * Stays null until the first non-empty result; that null check decides between creating the
     * adapter and updating it.
     */
    public TenementListAdapter adapter;
    public boolean isSort;
    /**
     * Holds the latest result, because the screen-mode Runnable reads this field when it runs
     * rather than the parameter it was posted with.
     */
    TenementListItemResult tenementListItemResult;
    /**
     * 判断是否是筛选，筛选时替换列表数据并回到顶部
     */
    private boolean isScreen = false;

    /**
     * 是否筛选操作
     */
    public void setScreen(boolean isScreen) {
        this.isScreen = isScreen;
    }

    public TenementListCallback(View view, TenementListActivity activity) {
        this.activity = activity;
        this.view = view;
        listView = (PullToRefreshListView) view.findViewById(R.id.list);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void onLoadSuccess(final TenementListItemResult tenementListItemResult) {
        this.tenementListItemResult = tenementListItemResult;
        // A null result, null data or an empty list all take the else branch below.
        if (tenementListItemResult != null && tenementListItemResult.data != null
                && tenementListItemResult.data.getList().size() > 0) {
            Utils.setLoadComplete(view);
            listView.onRefreshComplete();
            listView.setVisibility(View.VISIBLE);
            // Pull-to-refresh is turned on only from the top of the list, and only once data has
            // loaded.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // The toast shows total_count rather than this page's size, for example 共128套房源 when
            // 128 listings match.
            if (adapter == null || isScreen) {
                UIUtils.showToast("共" + tenementListItemResult.data.getTotal_count() + "套房源");
            }
            if (adapter == null) {
                adapter = new TenementListAdapter(listView, tenementListItemResult, activity);
                listView.setAdapter(adapter);
            } else {
                if (isScreen) {
                    // The flag is cleared before the posted update, so the next result is appended
                    // unless setScreen(true) is called again.
                    this.setScreen(false);
                    listView.getRefreshableView().setSelection(0);
                    adapter.setResult(tenementListItemResult);
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(TenementListCallback.this.tenementListItemResult.data.getList());
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    adapter.setResult(tenementListItemResult);
                    // The new page is added to the adapter's existing list, and the redraw is then
                    // posted to the main thread.
                    adapter.getData().addAll(tenementListItemResult.data.getList());
                    adapter.setLoading();
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            }

        } else {

            // An empty page also hides the list when the adapter already holds rows from earlier
            // pages.
            Utils.showViewNoData(view);
            listView.setVisibility(View.GONE);
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadError() {
        Utils.showViewNoNet(view);
        listView.setVisibility(View.GONE);
        listView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.loadMore(1);
    }

}
