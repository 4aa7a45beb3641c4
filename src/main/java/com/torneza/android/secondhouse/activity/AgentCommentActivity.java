/*
 * Shows the agent comments for one house as a paged list. Two tabs in the title bar choose the
 * sort order. The base list class drives the flow: initIntentData reads the house, createAdapter
 * builds the row adapter with it, and loadData fetches one page. Picking a tab or tapping the
 * no-data view resets paging to the first page and loads again. The house must be set before
 * createAdapter or loadData run, since both use it.
 */
package com.torneza.android.secondhouse.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.secondhouse.bean.AgentCommentBean;
import com.torneza.base.BaseListActivity;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.TitleBarTabView;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 经纪人评论列表
 */

public class AgentCommentActivity extends BaseListActivity<AgentCommentBean.ListEntity, BaseResultDataInfo<AgentCommentBean>> {

    private HouseCardBean house;

    @Bind(R.id.root_view)
    LinearLayout mLlNoData;

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    private TitleBarTabView tabView;

    /**
     * Tab positions match TAB_NEWEST and TAB_MOST_USEFUL, and the chosen position is sent as the
     * sort value.
     */
    private String[] tabTitles = {"最新", "最有用"};

    private static final int TAB_NEWEST = 0;

    private static final int TAB_MOST_USEFUL = 1;

    private static final int DEFAULT_SORT_USEFUL = 1;

    private static final int DEFAULT_SORT_NEWEST = 0;

    private int selectedTab = TAB_NEWEST;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // Expects the bundle to carry the HouseCardBean under "data"; its house_code is sent with
        // every request.
        house = (HouseCardBean) savedInstanceState.getSerializable("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTabBar uses mTitleBar, so it must run after bind has set that field.
        ButterKnife.bind(this);
        initTabBar();
    }

    @Override
    public String getUICode() {
        return "ershoudetail/morecomment";
    }

    private void initTabBar() {
        // The inflated tab frame has no parent until it is placed in the title bar as its custom
        // view.
        View mFilterFrame = LayoutInflater.from(this).inflate(2130969443, null);
        tabView = (TitleBarTabView) mFilterFrame.findViewById(R.id.tab_view);
        tabView.setTabs(Arrays.asList(tabTitles));
        tabView.setCheckedIndex(TAB_NEWEST);
        tabView.setTabCheckListener(new TitleBarTabView.TabCheckListener() {
            @Override
            public void onTabChecked(int index) {
                // Only positions 0 and 1 trigger a reload; any other index is ignored.
                switch (index) {
                    case TAB_NEWEST:
                        selectTab(TAB_NEWEST);
                        break;
                    case TAB_MOST_USEFUL:
                        selectTab(TAB_MOST_USEFUL);
                        break;
                }
            }
        });
        mTitleBar.setCustomView(mFilterFrame);
    }

    @Override
    protected void initContentView() {
        setContentView(2130968622);
    }

    @Override
    protected BaseListAdapter<AgentCommentBean.ListEntity> createAdapter() {
        return new AgentCommentActivity$AgentCommentListAdapter(this, house);
    }

    @Override
    protected int onSetTintColor() {
        return 2131623962;
    }

    @Override
    protected void loadData() {
        // 20 comments per page; the selected tab is sent as the sort order
        int offset = pageIndex * 20;
        APIService.createService(NetApiService.class).getAgentCommentList(
                house.house_code, 20, offset, selectedTab).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AgentCommentBean>>(
        ) {
            void handleCommentList(BaseResultDataInfo<AgentCommentBean> data, Response<?> response, Throwable t) {
                // The page count is set to 0 first, so a reply with no list leaves no further
                // pages to request.
                super.onResponse(data, response, t);
                List<AgentCommentBean.ListEntity> list = new ArrayList<>();
                setTotalPages(0);
                // A missing reply, data or list shows the no-data view and a toast, and no rows
                // are added.
                if (data == null || data.data == null || data.data.getList() == null) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(2131298015);
                } else {
                    mLlNoData.setVisibility(View.GONE);
                    setTotalPages(calculateTotalPages(data.data.getTotal_count()));
                    // The rows are copied into a new list before being appended, and the list view
                    // is made visible again once data has arrived.
                    list.addAll(data.data.getList());
                    addListData(list);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(BaseResultDataInfo<AgentCommentBean> resultInfo, Response<?> response, Throwable throwable) {
                handleCommentList(resultInfo, response, throwable);
            }

            // A network error hides the loading view so it is not left spinning.
            @Override
            public void networkError(IOException e, HttpCall call) {
                super.networkError(e, call);
                loadingView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Stores the tab so loadData sends it as the sort value, then resets to the first page and
     * scrolls to the top before loading.
     */
    private void selectTab(int index) {
        selectedTab = index;
        loadingView.setVisibility(View.VISIBLE);
        pageIndex = 0;
        isRefresh = true;
        pullToRefreshListView.setSelection(0);
        loadData();
    }

    /**
     * Besides the annotation, the view binder also makes a debounced tap on the no-data view call
     * this. It retries from the first page with the current tab.
     */
    @OnClick(R.id.root_view)
    void onReLoad() {
        loadingView.setVisibility(View.VISIBLE);
        pageIndex = 0;
        isRefresh = true;
        pullToRefreshListView.setSelection(0);
        loadData();
    }
}
