/*
 * List page of closed house trades that match a given listing, built on BaseListFragment's load
 * and success-view steps. The first load copies search criteria from static fields of
 * SeenHistoryActivity into a map, wraps it in a HouseTradeProtocol and posts it. Later loads reuse
 * that protocol, whose map the room filter edits. Choosing a filter reloads on a worker thread and
 * hands the new list to the adapter on the main thread, and the adapter's load-more asks the same
 * protocol for the next slice through limit_offset.
 */
package com.cydetec.sh.android.fragment;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.SeenHistoryActivity;
import com.cydetec.sh.android.adapter.BaseListAdapter;
import com.cydetec.sh.android.adapter.CommonFilterAdapter;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.bean.TradedHouseDataList;
import com.cydetec.sh.android.bean.TradedHouseDataListResult;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.TradedHouseHolder;
import com.cydetec.sh.android.protocol.HouseTradeProtocol;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.LoadingPage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityDealHistoryFragment extends BaseListFragment implements View.OnClickListener {

    DrawerLayout drawer;

    HouseTradeProtocol protocol;

    HouseDealAdapter houseTradeAdapter;

    TradedHouseDataListResult mData;

    /**
     * False until refreshList runs; once it is true, load keeps the existing protocol and its
     * edited map.
     */
    boolean mReLoad = false;

    private String is_suggestion;

    private String community_id;

    private String city_id;

    private String house_code_except;

    private int room;

    private String bizcircle_id;

    private int hall;

    private int home_trade_detail_type;

    private float acreage;

    List<TradedHouseDataInfo> list;

    private int hasMore;

    @Override
    protected LoadingPage.LoadResult load() {
        // Only the first load reads SeenHistoryActivity. tradeDetailType is kept for the title and
        // is not sent in the request.
        if (!mReLoad) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            is_suggestion = SeenHistoryActivity.is_suggestion;
            community_id = SeenHistoryActivity.communityId;
            city_id = SeenHistoryActivity.cityId;
            house_code_except = SeenHistoryActivity.exceptHouseCode;
            room = SeenHistoryActivity.room;
            bizcircle_id = SeenHistoryActivity.bizcircleId;
            hall = SeenHistoryActivity.hall;
            home_trade_detail_type = SeenHistoryActivity.tradeDetailType;
            acreage = SeenHistoryActivity.acreage;
            map.put("is_suggestion", is_suggestion);
            map.put("community_id", community_id);
            map.put("city_id", city_id);
            map.put("house_code_except", house_code_except);
            map.put("room", room);
            map.put("bizcircle_id", bizcircle_id);
            map.put("hall", hall);
            map.put("acreage", acreage);

            protocol = new HouseTradeProtocol(map);
        }

        // The reply is cast to TradedHouseDataListResult, and its list and has_more_data are kept
        // for the adapter before resolveLoadResult judges it.
        mData = (TradedHouseDataListResult) protocol.loadFromPost();
        hasMore = mData.data.has_more_data;
        list = mData.data.list;
        return resolveLoadResult(mData);
    }

    @Override
    protected View createSuccessView() {
        View rootView = UIUtils.inflateView(R.layout.community_deal_history);
        drawer = (DrawerLayout) rootView.findViewById(R.id.drawer);
        ListView lv = (ListView) rootView.findViewById(R.id.lv_filter);
        TextView tv = (TextView) rootView.findViewById(R.id.tv_filter);
        ImageView btn_chat = (ImageView) rootView.findViewById(R.id.btn_chat);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_title);
        // Values other than 1 or 2 leave the title text, the filter label and the chat button as
        // the layout sets them.
        if (home_trade_detail_type == 1) {
            textView.setText("同户型成交");
            tv.setVisibility(View.GONE);
            btn_chat.setVisibility(View.VISIBLE);
        } else if (home_trade_detail_type == 2) {
            textView.setText("同小区成交");
            tv.setVisibility(View.GONE);
            btn_chat.setVisibility(View.VISIBLE);
        }

        PullToRefreshListView lvContent = (PullToRefreshListView) rootView.findViewById(R.id.list);

        CommonFilterAdapter ad = new CommonFilterAdapter(null);
        lv.setAdapter(ad);
        rootView.findViewById(R.id.ll_no_data);
        rootView.findViewById(R.id.ll_loading);
        LinearLayout btn_filter = (LinearLayout) rootView.findViewById(R.id.btn_filter);
        btn_filter.setOnClickListener(this);

        houseTradeAdapter = new HouseDealAdapter(lvContent, list);
        lvContent.setAdapter(houseTradeAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Edits the protocol's shared map in place. Dropping limit_offset makes the reload
                // start from the beginning rather than from the load-more position.
                Map<String, Object> map = protocol.getMap();
                map.remove("limit_offset");
                // Row 0 clears the room filter. Any other row sends that item's urldata as
                // room_count; for example, row 2 sends the urldata of item 2.
                if (position == 0) {
                    map.remove("room_count");
                    refreshList();
                } else {
                    map.put("room_count", ad.getItem(position).urldata);
                    refreshList();
                }
            }
        });
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
            }
        });

        return rootView;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_filter:
                // The filter button toggles the drawer on the END side.
                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawers();
                } else {
                    drawer.openDrawer(Gravity.END);
                }
                break;
        }
    }

    // 后台重新加载后回到主线程刷新列表
    final void refreshList() {
        // loadFromPost returns its reply directly, so load runs on a new thread. The lock on the
        // fragment makes overlapping refreshes run one after another.
        new Thread(new Runnable() {

            @Override
            public void run() {
                synchronized (CommunityDealHistoryFragment.this) {
                    // Must be set before load so that the protocol and the filter just applied are
                    // reused instead of rebuilt.
                    mReLoad = true;
                    load();
                    // Captures the list now, because a later refresh may replace the field before
                    // the main-thread task runs.
                    final List<TradedHouseDataInfo> loaded = list;
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // View and adapter work happens on the main thread, and the drawer
                            // closes once the new data is ready.
                            drawer.closeDrawers();
                            houseTradeAdapter.setData(loaded);
                            houseTradeAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * An inner class, so that its load-more can reach the fragment's protocol, list and hasMore.
     */
    class HouseDealAdapter extends BaseListAdapter implements AdapterView.OnItemClickListener {

        public HouseDealAdapter(PullToRefreshListView lv, List list) {
            super(lv, list);
            lv.setOnItemClickListener(this);
        }

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
        }

        @Override
        protected List onLoadMore() {
            // The offset is the size of the list from the last load(); 20 items give "20". It
            // stays in the map until a filter choice removes it.
            protocol.map.put("limit_offset", CommunityDealHistoryFragment.this.list.size() + "");
            TradedHouseDataListResult result = (TradedHouseDataListResult) protocol.loadFromPost();
            return result.data.list;
        }

        @Override
        public boolean hasMore() {
            // Only a has_more_data value of 1 counts as more.
            return hasMore == 1;
        }

        @Override
        public BaseHolder getHolder() {
            // Each row is drawn by a new TradedHouseHolder.
            return new TradedHouseHolder();
        }
    }
}
