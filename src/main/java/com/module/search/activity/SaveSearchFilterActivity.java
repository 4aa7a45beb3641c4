/*
 * Shows the user's saved searches in a full-screen pull-to-refresh list. Every resume,
 * pull-to-refresh or tap on the error view refetches the list, and a null or empty result shows
 * the empty state. Deletions arrive as DeleteSaveSearchEvent on the event bus; the activity
 * registers in onCreate and unregisters in onDestroy. For each event it asks the server to delete
 * the record, then removes it from the adapter and falls back to the empty state when nothing is
 * left.
 */
package com.module.search.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.bean.search.LastUserSearchResponse;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.OnRefreshListener;
import com.cydetec.sh.android.R;
import com.module.event.DeleteSaveSearchEvent;
import com.module.event.EventManager;
import com.module.search.adapter.UserSearchAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveSearchFilterActivity extends BaseActivity implements OnRefreshListener {

    PullRecyclerView recyclerView;
    UserSearchAdapter adapter;

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBar) {
        titleBar.setTitleTextView("保存搜索");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_search_filter);
        // The event-bus registration is made before the views are built and lasts until onDestroy.
        EventManager.getInstance().register(this);
        findViews();
        initRecyclerView();
    }

    private void findViews() {
        recyclerView = (PullRecyclerView) findViewById(R.id.pull_recycler_view);
    }

    private void initRecyclerView() {
        adapter = new UserSearchAdapter(this);
        // Pull-to-refresh calls onRefresh, which reloads the whole list.
        recyclerView.getRecyclerView().setOnRefreshListener(this);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refetched whenever the screen comes back to the
        // front.
        loadSaveSearches();
    }

    protected void loadSaveSearches() {
        LJApi.getInstance().getLastUserSearch(1000, 0, null, new IHttpResult() {
            @Override
            public void onSuccess(Object responseBean) {
                LastUserSearchResponse lastUserSearchResponse = (LastUserSearchResponse) responseBean;
                handleResponse(lastUserSearchResponse);
            }

            public void handleResponse(LastUserSearchResponse lastUserSearchResponse) {
                // Null or empty data switches to the empty state and leaves the adapter's rows
                // unchanged.
                if (lastUserSearchResponse.getData() == null
                        || lastUserSearchResponse.getData().size() == 0) {
                    showEmpty();
                    return;
                }
                // The view switches back to the list state before the rows are replaced, because
                // an earlier load may have left it in the empty or error state.
                recyclerView.setState(PullRecyclerView.State.LIST);
                adapter.setSearches(lastUserSearchResponse.getData());
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // A network failure switches to the error state. Both onErrorClick and onRefresh
                // reload.
                showNetworkError2();
            }
        });
    }

    @Override
    public void onErrorClick() {
        loadSaveSearches();
    }

    @Override
    public void onRefresh() {
        loadSaveSearches();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showEmpty() {
        recyclerView.setEmptyText("去保存一个搜索条件的试试吧");
        recyclerView.setState(PullRecyclerView.State.EMPTY);
    }

    @Override
    public void showNetworkError2() {
        recyclerView.setState(PullRecyclerView.State.ERR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSaveSearchEvent(final DeleteSaveSearchEvent event) {
        // The event's index is used as the record id, both for the server delete and for the local
        // removal.
        final int id = event.getIndex();
        LJApi.getInstance().deleteSearchRecord(id, new IHttpResult() {

            @Override
            public void onSuccess(Object responseBean) {
                MyBaseResponseBean myBaseResponseBean = (MyBaseResponseBean) responseBean;
                handleDeleteResponse(myBaseResponseBean);
            }

            public void handleDeleteResponse(MyBaseResponseBean myBaseResponseBean) {
                LToast.show("删除成功");
                // The local row is removed only after the server confirms; on failure the row
                // stays and a retry toast is shown.
                adapter.removeSearchById(id);
                // Deleting the last row shows the empty state directly, since no reload follows a
                // delete.
                if (adapter.getSearches().size() == 0) {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                LToast.show("删除失败，请重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }
}
