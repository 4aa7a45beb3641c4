/*
 * Shows a paged list of traded houses for one community as a deal reference, with a filter
 * fragment placed above the list. The activity owns a single TradedHouseListRequestInfo.
 * initIntentData seeds its room count, the filter fragment reaches it through getRequestInfo, and
 * fillRequestParams adds community, city and paging just before each load. loadData turns the
 * request into a query map, calls the network service directly and passes the callback result to
 * handleResult, which fills the list. onFilterChanged reloads through refreshData.
 */
package com.torneza.android.host.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.houselist.HouseSoldReferListAdapter;
import com.torneza.android.R;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.tradedhouse.fragment.TradedSameHouseListFilterFragment;
import com.torneza.android.tradedhouse.net.TradedHouseListRequestInfo;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.bean.TradedHouseDataList;
import com.torneza.bean.TradedHouseDataListResult;
import com.torneza.itf.FilterListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 成交参考页面
 *
 */
@PageId("yezhu/sellhouse/chengjiao")
public class CommunitySoldReferListActivity extends BaseListActivity<TradedHouseDataInfo, TradedHouseDataListResult> implements FilterListener {

    @Bind(R.id.title_bar)
    public MyTitleBar mTitleBar;

    /**
     * Also handed to the filter fragment through getRequestInfo, so filter choices and
     * paging write into this same object.
     */
    protected TradedHouseListRequestInfo requestInfo = new TradedHouseListRequestInfo();

    private String communityId;
    private String cityId;
    private int hostRoomCount;

    /**
     * @param roomCount   房间数默认过滤项
     */
    public static void start(Context context, String communityId, String cityId, int roomCount) {
        // Precondition: context must be a BaseActivity, since it is cast to one to open this
        // screen; any other context throws ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putString("communityId", communityId);
        bundle.putString("cityId", cityId);
        bundle.putInt("host_room_count", roomCount);
        ((BaseActivity) context).goToOthers(CommunitySoldReferListActivity.class, bundle);
    }

    @Override
    protected void initIntentData(Bundle extras) {
        if (extras != null) {
            communityId = extras.getString("communityId");
            cityId = extras.getString("cityId");
            hostRoomCount = extras.getInt("host_room_count");
            // A missing host_room_count reads as 0, so a count of 0 or below clears the room
            // filter, while 3 becomes room_count "3".
            if (hostRoomCount > 0) {
                requestInfo.room_count = String.valueOf(hostRoomCount);
            } else {
                requestInfo.room_count = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupViews();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_title_filter_two);
    }

    protected void setupViews() {
        mTitleBar.setTitle(UIUtils.getString(R.string.title_fix_deal_refer));
        // The filter fragment receives the same room count that initIntentData put into
        // requestInfo.
        showFilterFragment(TradedSameHouseListFilterFragment.newInstance(hostRoomCount));
    }

    public TradedHouseListRequestInfo getRequestInfo() {
        return requestInfo;
    }

    protected void fillRequestParams(Bundle extras) {
        // Community and city are written again on every load; with no city from the intent, the
        // cached current city id is used.
        requestInfo.community_id = communityId;
        requestInfo.city_id = cityId;
        if (TextUtils.isEmpty(requestInfo.city_id)) {
            requestInfo.city_id = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        }
        int currentPage = extras.getInt("pageIndex", 0);
        // The page index comes from the bundle and defaults to 0; page 3 gives limit_offset 60
        // with 20 items per page.
        requestInfo.limit_offset = 20 * currentPage;
        requestInfo.limit_count = 20;
    }

    @Override
    protected BaseListAdapter<TradedHouseDataInfo> createAdapter() {
        return new HouseSoldReferListAdapter(this);
    }

    @Override
    protected void loadData() {
        Bundle extras = new Bundle();
        extras.putInt("pageIndex", getPageIndex());
        fillRequestParams(extras);
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(getRequestInfo());
        // The request runs asynchronously, and its parsed body goes straight to handleResult,
        // which treats a null body as a failed request.
        APIService.createService(NetApiService.class).getTradedHouseReferList(params).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<TradedHouseDataList>>() {
            @Override
            public void onResponse(BaseResultDataInfo<TradedHouseDataList> arg0, Response<?> arg1,
                                   Throwable arg2) {
                super.onResponse(arg0, arg1, arg2);
                handleResult(arg0);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TradedHouseDataInfo data = getListData().get(i);
        if (data != null) {
            // Rows whose sign_source matches the owner-source string, ignoring case, are not
            // opened; a toast is shown instead.
            if (UIUtils.getString(R.string.hz_hoster_owner).equalsIgnoreCase(data.sign_source)) {
                ToastUtil.showToast(UIUtils.getString(R.string.second_house_banned_owner));
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("id", data.house_code);
            goToOthers(TradedHouseDetailActivity.class, bundle);
            // The event position is 1-based, so the first row uploads "1".
            DigUploadHelper.uploadObjectEvent("" + (i + 1), requestInfo, getListData().get(i).house_code);
        }
    }

    /**
     * Results arrive through handleResult from loadData's callback, and this loader hook and
     * onCreateLoader are left empty.
     */
    @Override
    protected void onLoadResult(int arg0, TradedHouseDataListResult arg1) {
    }

    @Override
    public Loader<TradedHouseDataListResult> onCreateLoader(int arg0, Bundle arg1) {
        return null;
    }

    @Override
    public void onFilterChanged() {
        refreshData();
    }

    @Override
    public void onSubwayLineSelected(int cityId, CitySubwayInfo subwayInfo) {

    }

    @Override
    public void onSubwayStationSelected(int moreStatus, int areaId, CitySubwayInfo subwayInfo) {

    }

    public void handleResult(BaseResultDataInfo<TradedHouseDataList> result) {
        List<TradedHouseDataInfo> houseListBeans = new ArrayList<>();
        // Total pages start at 0 and are set only when data and its list are present. A null
        // result shows the request-failed toast, and setListData always runs, with an empty list
        // if nothing came back.
        setTotalPages(0);
        if (result != null) {

            if (result.data != null && result.data.list != null) {
                setTotalPages(calculateTotalPages(result.data.total_count));
                houseListBeans.addAll(result.data.list);
            }
        } else {
            ToastUtil.showToast(R.string.common_money_alert_request_fail_tip);

        }
        setListData(houseListBeans);

    }

    protected void showFilterFragment(Fragment f) {
        // The filter fragment goes into the content_filter container of the layout set in
        // initContentView.
        replaceFragment(R.id.content_filter, f, false);
    }
}
