/*
 * Shows a list of traded houses for one comparison case. It reads its query parameters from static
 * fields of SeenHistoryActivity, loads pages through a HouseTradeProtocol2 GET request and shows
 * them with the inner HouseDealAdapter. initValue builds the room filter adapter, the protocol and
 * its parameter map, and loadData registers the single callback that handles every response.
 * refreshUI, pull-to-refresh, the filter drawer and onLoadMore all reissue the same request; the
 * shared flags isReload and isMore tell that callback whether to replace the list or append a
 * page. The protocol is created in initValue, so loadData, refreshUI and filter clicks depend on
 * it having run first.
 */
package com.cydetec.sh.android.fragment;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.os.Bundle;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.activity.SeenHistoryActivity;
import com.cydetec.sh.android.adapter.BaseListAdapter;
import com.cydetec.sh.android.adapter.CommonFilterAdapter;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.SolrCodeResult;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.bean.TradedHouseDataListResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.TradedHouseHolder;
import com.cydetec.sh.android.protocol.HouseTradeProtocol2;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityDealHistoryFragment2 extends CustomerBaseListFragment
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    /**
     * Progress view: shown in initValue, hidden when a response or error arrives or goneView runs.
     */
    View loadding;
    private String bizcircle_id;
    private String house_code_except;
    private String is_suggestion;
    private String community_id;
    private String city_id;
    /**
     * 1 selects the same-community request and 2 the same-plate request; any other value leaves
     * the protocol key unset and the filter button visible.
     */
    int home_trade_detail_type;
    private int room;
    private int hall;
    private float acreage;
    private int soldPrice;
    private String propertyNo;
    private String cityCode;
    private String plateSpelling;
    private String houseSellId;
    private ListView lv_filter;
    private DrawerLayout drawer;
    private ImageView btn_chat;
    TextView tv_filter;
    private View no_data;
    PullToRefreshListView plistview;
    /**
     * Stays null until the first non-empty response, which initAction then hands to a new adapter.
     */
    List<TradedHouseDataInfo> list = null;
    private TextView title;
    HouseDealAdapter houseTradeAdapter;
    LinearLayout lytnoData;
    private LinearLayout btn_filter;
    /**
     * Shown for an empty result; noDataLayout, whose prompt text retries the load, is shown for a
     * load error.
     */
    View noDataLayout2;
    View noDataLayout;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sellHouse = UIUtils.inflateView(R.layout.community_deal_history);
        sellHouse.setFitsSystemWindows(true);
        drawer = (DrawerLayout) sellHouse.findViewById(R.id.drawer);
        lv_filter = (ListView) sellHouse.findViewById(R.id.lv_filter);
        tv_filter = (TextView) sellHouse.findViewById(R.id.tv_filter);
        btn_chat = (ImageView) sellHouse.findViewById(R.id.btn_chat);
        title = (TextView) sellHouse.findViewById(R.id.tv_title);
        plistview = (PullToRefreshListView) sellHouse.findViewById(R.id.list);
        no_data = sellHouse.findViewById(R.id.ll_no_data);
        loadding = sellHouse.findViewById(R.id.ll_loading);
        View btn_back = sellHouse.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // Same view as no_data, since both are looked up with ll_no_data.
        lytnoData = (LinearLayout) sellHouse.findViewById(R.id.ll_no_data);
        btn_filter = (LinearLayout) sellHouse.findViewById(R.id.btn_filter);
        // Both placeholders are inflated once and re-added to lytnoData as needed, which is why
        // every use first calls removeAllViews.
        noDataLayout2 = UIUtils.inflateView(R.layout.lib_no_data);
        noDataLayout = UIUtils.inflateView(R.layout.view_no_net);
        View refresh = noDataLayout
                .findViewById(R.id.tv_no_data_prompt);
        refresh.setOnClickListener(this);
        return sellHouse;
    }

    @Override
    public void initListener() {
        btn_filter.setOnClickListener(this);
        lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The protocol's live parameter map, so changes here shape the next request.
                Map getmap = protocol.getGetmap();
                SorlCode item = adapter.getItem(position);
                // Single selection: every option is unchecked before the tapped one is checked.
                for (SorlCode i : adapter.sorlCodes) {
                    i.isChecked = false;
                }
                item.isChecked = true;
                adapter.notifyDataSetChanged();
                // Row 0 clears the filter by removing its key from the request.
                if (position == 0) {
                    getmap.remove(item.key);
                    refreshUI();
                } else {
                    if (home_trade_detail_type == 2 || home_trade_detail_type == 1) {
                        // Overwrites the room set in initValue with a Character taken from index 1
                        // of urldata, so urldata needs at least two characters or charAt throws.
                        getmap.put("room", item.urldata.charAt(1));
                    }
                    getmap.put(item.key, item.urldata);
                    refreshUI();
                }
            }
        });
    }

    CommonFilterAdapter adapter;
    TradedHouseDataListResult mData;
    /**
     * 1 means the server has another page; HouseDealAdapter.hasMore compares against it.
     */
    int hasMore;

    /**
     * Builds a new adapter over the current list and replaces any adapter already on the list
     * view.
     */
    public void initAction() {
        houseTradeAdapter = new HouseDealAdapter(plistview, list);
        plistview.setAdapter(houseTradeAdapter);
    }

    @Override
    public void initValue() {
        loadding.setVisibility(View.VISIBLE);
        // If ContantsValue.SorlCodeInfo cannot supply roomCount, the filter info is rebuilt from
        // JSON saved in shared preferences and stored back into the static field for later users.
        try {
            adapter = new CommonFilterAdapter(ContantsValue.SorlCodeInfo.roomCount);
        } catch (Exception e) {
            String tagFilterAttrs = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
            SolrCodeResultData solrCodeResultData = new Gson().fromJson(tagFilterAttrs, SolrCodeResultData.class);
            SolrCodeResult solrCode = solrCodeResultData.data;
            ContantsValue.SorlCodeInfo = solrCode.info;
            adapter = new CommonFilterAdapter(ContantsValue.SorlCodeInfo.roomCount);
        }
        HashMap map = new HashMap<>();
        lv_filter.setAdapter(adapter);
        // Copied from SeenHistoryActivity statics, so that activity must set them before this
        // fragment initializes.
        is_suggestion = SeenHistoryActivity.is_suggestion;
        community_id = SeenHistoryActivity.communityId;
        city_id = SeenHistoryActivity.cityId;
        house_code_except = SeenHistoryActivity.exceptHouseCode;
        bizcircle_id = SeenHistoryActivity.bizcircleId;
        home_trade_detail_type = SeenHistoryActivity.tradeDetailType;
        room = SeenHistoryActivity.room;
        hall = SeenHistoryActivity.hall;
        acreage = SeenHistoryActivity.acreage;
        soldPrice = SeenHistoryActivity.soldPrice;
        propertyNo = SeenHistoryActivity.propertyNo;
        cityCode = SeenHistoryActivity.cityCode;
        plateSpelling = SeenHistoryActivity.plateSpelling;
        houseSellId = SeenHistoryActivity.houseSellId;
        if (home_trade_detail_type == 1) {
            btn_filter.setVisibility(View.GONE);
            title.setText("同小区成交");
        } else if (home_trade_detail_type == 2) {
            btn_filter.setVisibility(View.GONE);
            title.setText("同板块相似成交");
        }
        // Numeric values go in as Integer and Float, and strings that were never set go in as
        // null.
        map.put("cityCode", cityCode);
        map.put("is_suggestion", is_suggestion);
        map.put("community_id", community_id);
        map.put("city_id", city_id);
        map.put("house_code_except", house_code_except);
        map.put("bizcircle_id", bizcircle_id);
        map.put("room", room);
        map.put("hall", hall);
        map.put("acreage", acreage);
        map.put("soldPrice", soldPrice);
        map.put("propertyNo", propertyNo);
        map.put("houseSellId", houseSellId);
        map.put("plateSpelling", plateSpelling);
        protocol = new HouseTradeProtocol2();
        if (home_trade_detail_type == 1) {
            protocol.setKey("house/chengjiao/sameProperty");
        } else if (home_trade_detail_type == 2) {
            protocol.setKey("house/chengjiao/samePlate");
        }
        // Copies the base parameters into the protocol's own map, which filter choices and paging
        // later edit.
        protocol.getGetmap().putAll(map);
    }

    HouseTradeProtocol2 protocol;
    private boolean mReLoad = false;

    @Override
    public void loadData() {
        // Registered once; refreshUI and onLoadMore only call loadFromNetGet again, so this
        // listener handles all of their responses.
        protocol.setonCallBackListener(new LoadCallBackListener<TradedHouseDataListResult>() {

            @Override
            public void onLoadSuccess(TradedHouseDataListResult t) {
                loadding.setVisibility(View.GONE);
                // An empty or missing next page ends paging; an empty or missing list otherwise
                // shows the no-data view and turns off pull-to-refresh. A non-null result must
                // also have non-null data.
                if (t == null || t.data.list == null
                        || t.data.list.size() == 0) {
                    // An empty page while loading more only resets the flag, which keeps the
                    // current list on screen.
                    if (isMore) {
                        isMore = false;
                        return;
                    }
                    lytnoData.removeAllViews();
                    lytnoData.setVisibility(View.VISIBLE);
                    lytnoData.addView(noDataLayout2);
                    // Pull-to-refresh is switched off and the list hidden while the empty view
                    // shows.
                    plistview.setMode(PullToRefreshBase.Mode.DISABLED);
                    plistview.setVisibility(View.GONE);
                } else {
                    plistview.setVisibility(View.VISIBLE);
                    // Ends any pull-to-refresh spinner that is still running.
                    plistview.onRefreshComplete();
                    lytnoData.setVisibility(View.GONE);
                    tv_filter.setVisibility(View.VISIBLE);

                    if (isMore) {
                        // 加载下一页数据
                        isMore = false;
                        houseTradeAdapter.setLoading();
                        houseTradeAdapter.getData().addAll(t.data.list);
                        // The adapter is notified through UIUtils.runInMainThread so the list
                        // redraws on the UI thread.
                        UIUtils.runInMainThread(new Runnable() {

                            @Override
                            public void run() {
                                houseTradeAdapter.notifyDataSetChanged();
                            }
                        });

                        // The latest page decides whether paging continues.
                        hasMore = t.data.has_more_data;
                    } else {
                        // First load or reload: the response replaces the stored result and list.
                        mData = t;
                        list = mData.data.list;
                        hasMore = mData.data.has_more_data;
                        goneView();
                        // After refreshUI, an existing adapter takes the new list. On the first
                        // load, or a reload before any adapter exists, initAction creates one.
                        // isReload is cleared in both branches.
                        if (isReload && houseTradeAdapter != null) {
                            isReload = false;
                            houseTradeAdapter.setData(list);
                            UIUtils.runInMainThread(new Runnable() {

                                @Override
                                public void run() {
                                    houseTradeAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            isReload = false;
                            initAction();
                        }
                    }
                }
            }

            @Override
            public void onLoadError() {
                // A failed next-page load is dropped silently and the loaded list stays.
                if (isMore) {
                    isMore = false;
                    return;
                }
                lytnoData.removeAllViews();
                lytnoData.setVisibility(View.VISIBLE);
                // The network-error layout carries the retry prompt wired in createContentView.
                lytnoData.addView(noDataLayout);
                plistview.setMode(PullToRefreshBase.Mode.DISABLED);
                plistview.setVisibility(View.GONE);
                loadding.setVisibility(View.GONE);
            }
        });
        protocol.loadFromNetGet();
    }

    @Override
    public void refreshUI() {
        // Removing limit_offset requests the first page again, while filter keys stay in the map.
        // isReload sends the response down the replace path.
        isReload = true;
        goneView();
        protocol.getGetmap().remove("limit_offset");
        protocol.loadFromNetGet();
    }

    boolean isReload = false;
    boolean isMore = false;

    /**
     * 将无关显示的视图隐藏
     */

    final void goneView() {
        // Closes the filter drawer after a selection and hides the progress view.
        drawer.closeDrawers();
        loadding.setVisibility(View.GONE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.tv_no_data_prompt:
                refreshUI();
                break;
            case R.id.btn_filter:
                // The filter drawer slides in from the end edge; the button toggles it.
                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawers();
                } else {
                    drawer.openDrawer(Gravity.END);
                }
                break;
            default:
                break;
        }
    }

    /**
     * List adapter that draws rows with TradedHouseHolder, opens a detail screen on tap and
     * requests further pages through the shared protocol.
     */
    class HouseDealAdapter extends BaseListAdapter
            implements AdapterView.OnItemClickListener {
        /**
         * Tracks the list currently shown; setData keeps it current so taps and the paging offset
         * use it.
         */
        List<TradedHouseDataInfo> list;

        public HouseDealAdapter(PullToRefreshListView listView,
                                List list) {
            super(listView, list);
            listView.setOnItemClickListener(this);
            this.list = list;
        }

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            Intent intent = new Intent(getActivity(),
                    HomeTradeDetailActivity.class);
            // PullToRefreshListView puts a header row at position 0, so the first house arrives as
            // position 1 and maps to index 0.
            intent.putExtra("houseSellId", list.get(position - 1).houseSellId);
            startActivity(intent);
        }

        @Override
        protected List onLoadMore() {
            // isMore makes the shared callback append the page. The offset is the number of rows
            // loaded, for example "20" after 20 rows. Null is returned because the rows arrive
            // later through the callback.
            isMore = true;
            protocol.getGetmap().put("limit_offset", list.size() + "");
            protocol.loadFromNetGet();
            return null;
        }

        @Override
        public boolean hasMore() {
            return hasMore == 1;
        }

        @Override
        public BaseHolder getHolder() {
            return new TradedHouseHolder();
        }

        @Override
        public void setData(List list) {
            super.setData(list);
            this.list = list;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Pull-down reloads the first page with the current filters.
        refreshUI();
    }
}
