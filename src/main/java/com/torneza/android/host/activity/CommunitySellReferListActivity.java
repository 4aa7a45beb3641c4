/*
 * Shows a paged list of second-hand houses on sale in one community, with price, room, more, order
 * and community filters that all edit one shared request object. Callers open it with start or
 * startWithRoom. initIntentData seeds the request with the city, a "c"-prefixed community id and
 * an optional room filter. loadData adds paging and passes the request to the presenter, and the
 * presenter delivers the result to showHouseList. Each filter callback updates the request and
 * calls refreshData, and onFilterReady copies the request's current values back into the filter
 * menu.
 */
package com.torneza.android.host.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.adapter.HouseSellReferListAdapter;
import com.torneza.android.host.presenter.CommunitySellReferListPresenter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.contract.SecondHouseListContract;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$View;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.android.secondhouse.presenter.SecondHouseFilterMenuPresenterImpl;
import com.torneza.android.secondhouse.view.CommunitySecondHouseFilterView;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.HouseListFilterView;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;
import java.util.List;

@PageId("yezhu/sellhouse/zaishou")
public class CommunitySellReferListActivity extends BaseListActivity<HouseListBean, HouseListResult> implements SecondHouseListContract$View, SecondHandHouseFilterListener {

    private HouseSellReferListAdapter adapter;

    private SecondHouseListContract$Presenter presenter;

    @Bind(R.id.mf_house_list)
    HouseListFilterView mFilterMenuView;

    protected String houseId;

    protected String cityId;

    protected SecondHandHosueListRequest request;

    @Bind(R.id.house_list_title_bar)
    MyTitleBar mTitleBar;

    public final static String communityIdPrefix = "c";

    CommunitySecondHouseFilterView filterView;

    private static final String roomValueKey = "room_value";

    private static final String roomTextKey = "room_text";

    /**
     * Opens the list without a room filter; the extra keys "cityId" and "id" are the ones
     * initIntentData reads back.
     */
    public static void start(Context context, String city_id, String houseID) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", city_id);
        bundle.putString("id", houseID);
        Intent intent = new Intent(context, CommunitySellReferListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as start but also passes a room filter, which initIntentData applies only when both
     * roomValue and roomText are non-empty.
     */
    public static void startWithRoom(Context context, String city_id, String houseID, String roomValue, String roomText) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", city_id);
        bundle.putString("id", houseID);
        bundle.putString(roomTextKey, roomText);
        bundle.putString(roomValueKey, roomValue);
        Intent intent = new Intent(context, CommunitySellReferListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        houseId = bundle.getString("id");
        cityId = bundle.getString("cityId");
        if (!Tools.isEmpty(cityId)) {
            request.city_id = cityId;
        }
        if (!Tools.isEmpty(houseId)) {
            // Example: houseId "1024" becomes the community request "c1024".
            request.comunityIdRequest = communityIdPrefix + houseId;
        }

        String roomText = bundle.getString(roomTextKey);
        String roomValue = bundle.getString(roomValueKey);
        if (!TextUtils.isEmpty(roomText) && !TextUtils.isEmpty(roomValue)) {
            // The same room text is written to both room label fields, while roomValue goes into
            // the request value.
            request.roomCountText = roomText;
            request.roomTabText = roomText;
            request.roomRequest = roomValue;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BootTimeUtil.logStart(CommunitySellReferListActivity.class.getSimpleName());
        // request and presenter are created before super.onCreate because initIntentData writes
        // into request and loadData uses both, so they must exist before any base-class call
        // reaches those methods.
        request = new SecondHandHosueListRequest();
        presenter = new CommunitySellReferListPresenter(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The filter view wraps the bound menu view, so it can only be built after
        // ButterKnife.bind; the filter-menu presenter is built around filterView and its reference
        // is not kept.
        filterView = new CommunitySecondHouseFilterView(mFilterMenuView, this);
        new SecondHouseFilterMenuPresenterImpl(filterView);
        initViews();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_second_hand_house_list);
    }

    /**
     * 初始化页面内容
     */
    private void initViews() {
        setTitle();
    }

    /**
     * 设置标题内容
     */
    private void setTitle() {

        mTitleBar.setTitle(UIUtils.getString(R.string.title_refer_zaishou));
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        adapter = new HouseSellReferListAdapter(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        // A city from the intent wins; otherwise the city cached in shared preferences is used.
        if (TextUtils.isEmpty(request.city_id)) {
            request.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        }
        // Pages hold 20 items: page index 2 gives limit_offset 40 and limit_count 20.
        request.limit_offset = 20 * getPageIndex();
        request.limit_count = 20;
        // condition is set from the request's own string form after the paging fields are filled,
        // so it reflects the current filters and page.
        request.condition = request.toString();
        presenter.loadHouseList(request);
    }

    /**
     * 展示数据
     */
    @Override
    public void showHouseList(BaseResultDataInfo<SecondHouseListBean> result) {
        List<HouseListBean> houseListBeans = new ArrayList<>();
        // Total pages are reset to 0 first and raised only when the result has a list, so a failed
        // or empty response keeps the count at 0.
        setTotalPages(0);
        if (result != null) {

            if (result.data != null && result.data.list != null) {
                // The match-count toast appears only for the first page, not for later pages.
                if (getPageIndex() == 0) {
                    ToastUtil.showToast(Tools.format(getString(R.string.second_hand_house_search_result_num_tip), result.data.total_count).toString());
                }
                setTotalPages(calculateTotalPages(result.data.total_count));
                houseListBeans.addAll(result.data.list);
            }
            BootTimeUtil.logEnd(CommunitySellReferListActivity.class.getSimpleName());
        } else {
            ToastUtil.showToast(R.string.common_money_alert_request_fail_tip);
            BootTimeUtil.logEnd(CommunitySellReferListActivity.class.getSimpleName());
        }
        // setListData is called in every case, with an empty list when the result or its data is
        // missing.
        setListData(houseListBeans);


    }


    @Override
    public void setPresenter(SecondHouseListContract$Presenter presenter) {

    }

    /**
     * 更新筛选
     */
    private void updateFilterView() {
        // Skips the restore while either the filter view or the request has not been created.
        if (filterView != null && request != null) {
            filterView.restoreFilterState(request);
        }
    }

    @Override
    protected int onSetTintColor() {
        return R.color.cydetec_bg_white;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped house as read in three places: the stored record, the row's view
        // holder, and the bean's readFlag, which stays with the item in the list data.
        ReadFlagDataHelper.getInstance().postRecord(getListData().get(position));
        ((BaseListAdapter.ViewHolderSwitch) view.getTag()).setChecked(true);
        getListData().get(position).readFlag = true;

        Bundle bundle = new Bundle();
        bundle.putString("id", getListData().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
        // The event position is 1-based, so the first row uploads "1".
        DigUploadHelper.uploadObjectEvent("" + (position + 1), request, getListData().get(position).house_code);
    }

    @Override
    public void onAreaSelected(String param1, String param2, String param3, String param4, String param5) {
    }

    @Override
    public void onMapBoundsSelected(double[] pricesF) {

    }

    @Override
    public void onPriceSelected(String priceRequest, String housePriceText) {
        // Price, room and more choices each clear sugCodition before storing their new values and
        // reloading.
        request.sugCodition = null;
        request.priceRequest = priceRequest;
        request.housePriceText = housePriceText;
        refreshData();
    }

    @Override
    public void onRoomSelected(String roomRequest, String roomTabText, String roomCountText) {
        request.sugCodition = null;
        request.roomRequest = roomRequest;
        request.roomTabText = roomTabText;
        request.roomCountText = roomCountText;
        refreshData();
    }

    @Override
    public void onMoreSelected(String moreRequest, String moreText, String tagsText) {
        request.sugCodition = null;
        request.moreRequest = moreRequest;
        request.tagsText = tagsText;
        refreshData();
    }

    @Override
    public void onOrderSelected(String order) {
        // Order and community changes keep sugCodition as it is and only replace their own fields
        // before refreshData.
        request.order = order;
        refreshData();
    }

    @Override
    public void onCommunitySelected(String requset, String text) {
        request.communityRequset = requset;
        request.communityText = text;
        refreshData();

    }

    @Override
    public void onFilterReady() {
        // Once the filter menu reports it is ready, values already in the request, such as the
        // room filter from startWithRoom, are restored into the menu.
        updateFilterView();
    }

}
