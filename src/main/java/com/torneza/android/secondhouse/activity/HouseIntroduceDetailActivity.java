/*
 * Shows a house's introduction as one vertical list: intro text rows, an agent block, an owner
 * (yezhu) comment and a paged list of agent viewing (daikan) comments. onCreate reads the house
 * code, scroll target and source from the intent extras, then requests the first page.
 * bindIntroduce flattens the response into DataBean rows and sets them on a newly built adapter.
 * Scrolling near the end calls loadMore while the server reports more data, and each loaded page
 * is appended. Picking a sort order through the tab listener stores it in order and repeats the
 * first load.
 */
package com.torneza.android.secondhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torneza.android.R;
import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter;
import com.torneza.android.homepage.view.adapter.EndOnScrollListener;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroDescBean;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroTitleBean;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.HouseIntrBean.ListBean;
import com.torneza.android.secondhouse.view.adapter.HouseIntroTitleItemViewBinder;
import com.torneza.android.secondhouse.view.adapter.HouseIntroduceAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$SecondHouse;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

@PageId("rent/detail/intro")
public class HouseIntroduceDetailActivity extends BaseActivity {

    /**
     * Index of the yezhu title row, used when tabType is 2; it is 0 when that section is absent,
     * so the list then stays at the top.
     */
    private int yezhuCommentPosition;
    /**
     * Index of the daikan title row, used when tabType is 3; a response without daikan comments
     * leaves the previous value in place.
     */
    private int daikanCommentPosition;
    private RecyclerView recyclerView;
    private HouseIntroduceDetailActivity.OnTabChangeListener tabChangeListener;
    private int tabType;
    /**
     * Shared by the first load and loadMore; loadMore overwrites only the paging and order keys,
     * so house_code stays from the first load.
     */
    private Map<String, String> queryParams = new HashMap<>();
    private static final int PAGE_SIZE = 20;
    /**
     * Current sort order of the daikan comments, sent as "order" and passed to the daikan title
     * row.
     */
    int order = 0;
    /**
     * Set from each response's getHasMoreData() == 1; onLoadMore requests nothing while it is
     * false.
     */
    boolean hasMoreData = false;
    private EndOnScrollListener scrollListener;
    private int from = 1;
    private boolean isRent;

    /**
     * type goes through Integer.valueOf, so a non-numeric string throws NumberFormatException
     * before the activity starts; 2 scrolls to the yezhu comment and 3 to the daikan comments.
     */
    public static void start(Context context, String houseCode, String type, int from) {
        Intent intent = new Intent(context, HouseIntroduceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", houseCode);
        bundle.putInt("type", Integer.valueOf(type));
        bundle.putInt("from", from);
        context.startActivity(intent.putExtras(bundle));
    }

    private List<DataBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_intro_detail);
        // Must run before loadIntroduce, because bindIntroduce uses recyclerView, scrollListener
        // and tabChangeListener.
        initViews();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            houseCode = bundle.getString("data");
            tabType = bundle.getInt("type", 0);
            from = bundle.getInt("from", 1);
            loadIntroduce(houseCode);
        }
    }

    private void initViews() {
        MyTitleBar titleBar = (MyTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.activity_houseintroducedetail_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        scrollListener = new EndOnScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int dataSize) {
                if (hasMoreData) {
                    // The count from EndOnScrollListener becomes the page offset in loadMore; a
                    // dataSize of 2 gives limit_offset 40.
                    loadMore(dataSize);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        tabChangeListener = new OnTabChangeListener() {
            @Override
            public void onTabSelected(int order) {
                // Storing order before reloading means both the new query and the rebuilt title
                // row carry the chosen order.
                HouseIntroduceDetailActivity.this.order = order;
                loadIntroduce(houseCode);
            }

            @Override
            public int getSelectedTab() {
                return order;
            }
        };

    }

    StickyHeaderViewAdapter adapter;
    String houseCode;

    private void loadIntroduce(String houseCode) {
        queryParams.put("house_code", houseCode);
        // Resetting the offset to 0 makes a reload after a tab change start again from the first
        // page.
        queryParams.put("limit_offset", "0");
        queryParams.put("limit_count", String.valueOf(PAGE_SIZE));
        queryParams.put("order", String.valueOf(order));
        HttpCall<BaseResultDataInfo<HouseIntroduceBean>> httpCall;
        // A from value of 1 means second-hand and uses the paged query. Any other value uses the
        // rent endpoint with only the house code, so order and paging are not sent on this first load.
        if (from == 1) {
            isRent = false;
            httpCall = APIService.createService(NetApiService$SecondHouse.class).getHouseIntroduce(queryParams);
        } else {
            isRent = true;
            httpCall = APIService.createService(NetApiService.class).getRentHouseIntroduce(houseCode);
        }
        httpCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseIntroduceBean>>() {

            @Override
            public void onResponse(BaseResultDataInfo<HouseIntroduceBean> response, Response<?> rawResponse, Throwable throwable) {
                handleIntroduceResponse(response, rawResponse, throwable);
            }

            public void handleIntroduceResponse(BaseResultDataInfo<HouseIntroduceBean> response, Response<?> rawResponse, Throwable throwable) {
                // The base handling runs first; a null response or null data leaves the current
                // list unchanged.
                super.onResponse(response, rawResponse, throwable);
                if (null != response && null != response.getData()) {
                    HouseIntroduceBean data = response.getData();
                    bindIntroduce(data);
                }
            }
        });
    }

    private void bindIntroduce(HouseIntroduceBean data) {
        if (null == data) {
            return;
        }
        // items is cleared when an intro, agent or yezhu section arrives. Otherwise the rows kept
        // from the previous load stay.
        if (null != data.getHouseIntr() || null != data.getHouseAgentInfo() || null != data.getYezhuComment()) {
            items.clear();
        }
        if (null != data.getHouseIntr()) {
            int count = 0;
            items.add(new HouseIntroTitleBean(data.getHouseIntr().getName(), false));
            if (CollectionUtils.isNotEmpty(data.getHouseIntr().getList())) {
                count = data.getHouseIntr().getList().size();
                for (int j = 0; j < count; j++) {
                    ListBean bean = data.getHouseIntr().getList().get(j);
                    // Only the last intro row gets the true flag: with 3 entries, only j = 2
                    // passes true.
                    items.add(new HouseIntroDescBean(bean.getTitle(), bean.getDesc(), j == count - 1));
                }
            }
        }
        if (null != data.getHouseAgentInfo()) {
            items.add(data.getHouseAgentInfo());
        }
        if (null != data.getYezhuComment()) {
            // Taken before the title is added, so the index points at the yezhu title row, not at
            // the comment row.
            yezhuCommentPosition = items.size();
            items.add(new HouseIntroTitleBean(data.getYezhuComment().getName(), false));
            items.add(data.getYezhuComment());
        } else {
            yezhuCommentPosition = 0;
        }

        // The daikan rows go only into this copy, never into items, so a later response that has
        // none of the three sections reuses the rows kept in items.
        List<DataBean> allData = new ArrayList<>();
        allData.addAll(items);
        if (data.getAgentDaikanComment() != null && CollectionUtils.isNotEmpty(data.getAgentDaikanComment().getList())) {
            daikanCommentPosition = allData.size();
            allData.add(new HouseIntroTitleBean(UIUtils.getString(R.string.activity_houseintroducedetail_daikan_comment), true, order));
            allData.addAll(data.getAgentDaikanComment().getList());
            hasMoreData = data.getAgentDaikanComment().getHasMoreData() == 1;

            // When the server reports no further pages, the last comment row is marked last.
            if (!hasMoreData) {
                ((HouseIntroduceBean.AgentDaikanCommentBean.AgentCommentListBean) allData.get(allData.size() - 1)).setLast(true);
            }
        }

        // A new adapter is built on each load, and scrollListener.reset() restarts the paging
        // state to match the new list.
        adapter = new HouseIntroduceAdapter(this, tabChangeListener, houseCode, isRent).registerViewBinder(new HouseIntroTitleItemViewBinder(tabChangeListener));
        adapter.setData(allData);
        recyclerView.setAdapter(adapter);
        scrollListener.reset();
        // Other tabType values leave the list at its top.
        switch (tabType) {
            case 2:
                recyclerView.scrollToPosition(yezhuCommentPosition);
                break;
            case 3:
                recyclerView.scrollToPosition(daikanCommentPosition);
                break;
        }

    }

    private void loadMore(int dataSize) {
        // The offset is dataSize times PAGE_SIZE, with limit_count fixed at PAGE_SIZE.
        queryParams.put("limit_offset", String.valueOf(dataSize * PAGE_SIZE));
        queryParams.put("limit_count", String.valueOf(PAGE_SIZE));
        queryParams.put("order", String.valueOf(order));
        // Pages are requested from the endpoint of the first load, as from picks it there.
        (from == 1 ? APIService.createService(NetApiService$SecondHouse.class).getHouseIntroduce(queryParams)
                : APIService.createService(NetApiService.class).getRentHouseIntroduce(queryParams)).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseIntroduceBean>>() {

            @Override
            public void onResponse(BaseResultDataInfo<HouseIntroduceBean> response, Response<?> rawResponse, Throwable throwable) {
                handleDaikanResponse(response, rawResponse, throwable);
            }

            public void handleDaikanResponse(BaseResultDataInfo<HouseIntroduceBean> response, Response<?> rawResponse, Throwable throwable) {
                super.onResponse(response, rawResponse, throwable);
                // A page is appended only if it has comments; otherwise both hasMoreData and the
                // list stay as they were.
                if (null != response && null != response.getData() && null != response.getData().getAgentDaikanComment()
                        && CollectionUtils.isNotEmpty(response.getData().getAgentDaikanComment().getList())) {
                    // Collections.copy needs a destination at least as long as the source, so the
                    // list is first filled with nulls of the adapter's size. The copy then gets
                    // the new page appended and is set back on the adapter.
                    List<DataBean> allData = new ArrayList<>(Arrays.asList(new DataBean[adapter.getData().size()]));
                    Collections.copy(allData, adapter.getData());

                    allData.addAll(response.getData().getAgentDaikanComment().getList());

                    hasMoreData = response.getData().getAgentDaikanComment().getHasMoreData() == 1;

                    if (!hasMoreData) {
                        ((HouseIntroduceBean.AgentDaikanCommentBean.AgentCommentListBean) allData.get(allData.size() - 1)).setLast(true);
                    }

                    adapter.setData(allData);
                }
            }
        });

    }

    /**
     * Notified when the sort order of the viewing comments changes.
     */
    public interface OnTabChangeListener {
        /**
         * Receives the newly chosen sort order; the activity's listener stores it and reloads.
         */
        void onTabSelected(int order);

        /**
         * Returns the sort order last stored by onTabSelected.
         */
        int getSelectedTab();
    }

}
