/*
 * Shows paged search results for traded houses, driven by a keyword and by picks from
 * SearchHouseSuggestActivity. One TradedHouseListRequestInfo holds all query state. loadData adds
 * the city and paging to it, turns it into a request map and passes the response to handleResult,
 * which sets the page count and the list data. Tapping the search bar opens the suggestion screen,
 * and onActivityResult resets the filters and the request, applies the returned keyword and
 * suggestion ids, then refreshes. Location updates run between onStart and onStop and cache the
 * latest fix app-wide.
 */
package com.torneza.android.tradedhouse.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.houselist.HouseSoldListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.tradedhouse.fragment.TradedHouseListFilterFragment;
import com.torneza.android.tradedhouse.net.TradedHouseListRequestInfo;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.bean.TradedHouseDataList;
import com.torneza.bean.TradedHouseDataListResult;
import com.torneza.itf.FilterListener;
import com.torneza.itf.SugListener;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.location.LocationService;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.MyTitleBar.FrameLayoutAction;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 成交房源搜索结果列表
 */
public class TradedSearchHouseListActivity extends BaseListActivity<TradedHouseDataInfo, TradedHouseDataListResult> implements
        BDLocationListener, FilterListener {

    private MyTitleBar titleBar;
    private MyTextView searchText;

    /**
     * 关键字参数
     */
    private String query;

    private LocationService locationService;

    /**
     * 实际的请求参数
     */
    private TradedHouseListRequestInfo requestInfo = new TradedHouseListRequestInfo();

    protected LatLng latLng;

    /**
     * The filter fragment added in initViews, cast to SugListener; onActivityResult uses it to
     * clear filter conditions before a new search.
     */
    private SugListener sugListener;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // The bundle must be non-null here, since getString is called on it directly; the keyword
        // becomes the initial query_str.
        query = savedInstanceState.getString("query_str");
        requestInfo.query_str = query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start timing, paired with BootTimeUtil.logEnd in handleResult.
        BootTimeUtil.logStart(TradedSearchHouseListActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initViews();
    }

    @Override
    public String getUICode() {
        return "tradedSearch/list";
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_traded_search_list);
    }

    /**
     * 开始定位
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 开始定位
        locationService = MyApplication.getInstance().mLocationService;
        locationService.registerListener(this);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // The service is started only when no fix is cached yet; the listener is registered either
        // way.
        if (MyApplication.getInstance().location == null) {
            locationService.start();
        }
    }

    /**
     * 停止定位
     */
    @Override
    protected void onStop() {
        // Mirrors onStart: the listener is removed and the service stopped on every stop, even
        // when onStart found a cached fix and never started it.
        locationService.unregisterListener(this);
        locationService.stop();
        super.onStop();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        titleBar = (MyTitleBar) findViewById(R.id.traded_title_bar);

        // The custom search bar replaces the title text; clicks on its search area go to onClick.
        View searchBar = View.inflate(mContext, R.layout.part_traded_top_toparea, null);
        titleBar.setCustomView(searchBar);
        titleBar.setTitleVisible(false);
        titleBar.addAction(new FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null,
                R.id.actonbar_connect_ll));
        searchText = (MyTextView) searchBar.findViewById(R.id.tv_main_search_sug);
        searchText.setText(query);
        searchText.setHint(R.string.traded_search_bar_hint);
        searchBar.findViewById(R.id.ll_main_layout_search).setOnClickListener(this);

        // The fragment must implement SugListener, because addFragment casts it.
        addFragment(new TradedHouseListFilterFragment(), 104);
    }

    @Override
    protected BaseListAdapter<TradedHouseDataInfo> createAdapter() {
        return new HouseSoldListAdapter(this);
    }

    @Override
    protected void loadData() {
        // The city is read from the stored city info on every load, so a city change is picked up
        // on the next page.
        requestInfo.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        // Pages hold 20 items each: page index 2 gives limit_offset 40 and limit_count 20.
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;

        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);

        APIService.createService(NetApiService.class).getTradedHouseList(map).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object dataInfo, Response response, Throwable t) {
                // The callback receives an untyped object; it is cast before the adapter's own
                // handling and then passed on, possibly null, to handleResult.
                BaseResultDataInfo<TradedHouseDataList> resultInfo = (BaseResultDataInfo<TradedHouseDataList>) dataInfo;
                super.onResponse(resultInfo, response, t);
                handleResult(resultInfo);
            }
        });
    }

    private void handleResult(BaseResultDataInfo<TradedHouseDataList> resultInfo) {
        List<TradedHouseDataInfo> result = new ArrayList<>();
        // Total pages start at 0, so a failed or empty response stops further paging; a null
        // result also shows the network error toast.
        setTotalPages(0);
        if (null != resultInfo) {
            if (resultInfo.data != null && resultInfo.data.list != null) {
                setTotalPages(calculateTotalPages(resultInfo.data.total_count));
                result.addAll(resultInfo.data.list);

                if (resultInfo.data.total_count > 0) {
                    showTotalCount(resultInfo.data.total_count);
                }

            }
        } else {
            ToastUtil.showToast(R.string.toast_error_network);
        }

        // setListData runs in every case, with an empty list when nothing came back.
        setListData(result);
        BootTimeUtil.logEnd(TradedSearchHouseListActivity.class.getSimpleName());
    }

    @Override
    public Loader<TradedHouseDataListResult> onCreateLoader(int id, Bundle args) {
        requestInfo.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        // Same paging math as loadData, using the pageIndex argument with 0 as the default.
        requestInfo.limit_offset = args.getInt("pageIndex", 0) * 20;
        requestInfo.limit_count = 20;
        return null;
    }

    @Override
    public HouseListRequestInfo getRequestInfo() {
        return requestInfo;
    }

    @Override
    public void onFilterChanged() {
        refreshData();

    }

    @Override
    public void onSubwayLineSelected(int position, CitySubwayInfo subway) {

    }

    @Override
    public void onSubwayStationSelected(int type, int position, CitySubwayInfo subway) {

    }



    /**
     * 实现定位回调
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null fixes and fixes with loc type 167 are ignored; any other fix is cached in the
        // application, which lets onStart skip starting the service next time.
        if (location == null || location.getLocType() == 167) {
        } else {
            MyApplication.getInstance().location = location;
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * The given int (104 from initViews) reaches the fragment as its "info" argument, and the same
     * fragment is then kept as sugListener.
     */
    private void addFragment(Fragment fragment, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", i);
        fragment.setArguments(bundle);

        replaceFragment(R.id.filter_id, fragment, false);
        sugListener = (SugListener) fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_main_layout_search:
            Bundle bundle = new Bundle();
            bundle.putString("from", this.getClass().getSimpleName());
            // A non-blank keyword is handed over trimmed under "name"; a blank one is left out.
            if (!TextUtils.isEmpty(searchText.getText().toString().trim())) {
                bundle.putString("name", searchText.getText().toString().trim());
            }
            goToOthersForResult(SearchHouseSuggestActivity.class, bundle, requestCode);
        }
    }

    /**
     * Request code for the suggestion screen; onActivityResult refreshes only when the returned
     * code matches it.
     */
    private int requestCode = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only result code 0 with data starts a new search. The filter fragment's conditions are
        // cleared and requestInfo.initNullAysn is called before the new values are set.
        if (resultCode == 0 && null != data) {
            query = data.getString("name");
            SearchCommunitySuggestItem sug = (SearchCommunitySuggestItem) data
                    .getSerializable("sug_data");
            sugListener.clearAllConditions();

            requestInfo.initNullAysn();

            if (data.getBoolean("search_is_history", false)) {
                requestInfo.is_history = 1;
            }

            // Each id key found in the suggestion sets is_suggestion to 1 and its own field, and
            // several keys can apply at once. A school pick sets channel to the school channel
            // name. A subway pick chooses its channel from sug.channel: "zufang" gives
            // "zufang_ditie" and anything else gives "ershoufang_ditie". A later match overwrites
            // an earlier channel.
            if (sug != null) {
                if (sug.value.containsKey("districtId")) {
                    requestInfo.is_suggestion = 1;
                    requestInfo.district_id = sug.value.get("districtId");
                }
                if (sug.value.containsKey("communityId")) {
                    requestInfo.is_suggestion = 1;
                    requestInfo.community_id = sug.value.get("communityId");
                }
                if (sug.value.containsKey("bizcircleId")) {
                    requestInfo.is_suggestion = 1;
                    requestInfo.bizcircle_id = sug.value.get("bizcircleId");
                }
                if (sug.value.containsKey("schoolId")) {
                    requestInfo.is_suggestion = 1;
                    requestInfo.school_id = sug.value.get("schoolId");
                    requestInfo.channel = ConstantUtil.ChannelId.school.name();
                }
                if (sug.value.containsKey("subwayStationId")) {
                    requestInfo.is_suggestion = 1;
                    requestInfo.subway_station_id = sug.value.get("subwayStationId");
                    requestInfo.channel = sug.channel.equals("zufang") ? "zufang_ditie" : "ershoufang_ditie";
                }

                if (sug.value.containsKey("subwayLineId")) {
                    requestInfo.is_suggestion = 1;
                    requestInfo.subway_line_id = sug.value.get("subwayLineId");
                    requestInfo.channel = sug.channel.equals("zufang") ? "zufang_ditie" : "ershoufang_ditie";
                }
            }
        }

        // Runs for every result, accepted or not, so the search text always matches query; an
        // empty keyword sets query_str to null.
        if (TextUtils.isEmpty(query)) { // 重置条件为空，取消请求参数
            requestInfo.query_str = null;
            searchText.setText("");
        } else {
            requestInfo.query_str = query;
            searchText.setText(query);
        }

        // Refreshes only for the suggestion screen's request code; other results just resync the
        // keyword.
        if (this.requestCode == requestCode) {
            refreshData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TradedHouseDataInfo info = getListData().get(position);
        if (info != null) {
            // Items whose sign_source equals the constant only show a toast; they open no detail
            // page and record no click.
            if ("\u81ea\u884c\u7b7e\u7ea6".equalsIgnoreCase(info.sign_source)) {
                // 如果当前房源为自行签约，则提示
                ToastUtil.showToast(UIUtils.getString(R.string.house_detail_sign_source_myself_toast));
            } else {
                // Other items open the detail page by house_code and log the click with a 1-based
                // position, so position 0 is sent as "1".
                Bundle param = new Bundle();
                param.putString("id", getListData().get(position).house_code);
                goToOthers(TradedHouseDetailActivity.class, param);
                // 成交列表点击统计
                DigUploadHelper.uploadListItemClick(String.valueOf((position + 1)), requestInfo,
                        getListData().get(position).house_code);
            }
        }
    }

    /**
     * The total is formatted into the subtitle string and shown as a toast, not in the layout.
     */
    protected void showTotalCount(int total) {
        ToastUtil.showToast(Tools.formatSpanned(getString(R.string.traded_list_result_subtitle), total)
                .toString());
    }

}
