/*
 * Shows a paged list of second-hand houses in one community and reloads it whenever a filter
 * changes. start and startWithRoom put the city id, community id, name and an optional room filter
 * into intent extras, and initIntentData copies them into one shared request object. loadData adds
 * paging to that request and passes it to the presenter, which answers through showHouseList.
 * showHouseList sets the page count, caches the houses and gives the list to the base class. Each
 * filter callback writes its values into the same request and calls refreshData, and onFilterReady
 * hands the request back to the filter view.
 */
package com.torneza.android.secondhouse.activity;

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
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.contract.SecondHouseListContract;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$View;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.android.secondhouse.presenter.SecondHouseFilterMenuPresenterImpl;
import com.torneza.android.secondhouse.presenter.SecondHouseListPresenterImpl;
import com.torneza.android.secondhouse.view.CommunitySecondHouseFilterView;
import com.torneza.android.secondhouse.view.adapter.SecondHouseListAdapter;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.common.db.store.ReadTableStore;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.HouseListFilterView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 小区二手列表
 */

public class CommunitySecondHouseListActivity extends BaseListActivity<HouseListBean, HouseListResult>
        implements SecondHouseListContract$View, SecondHandHouseFilterListener {

    @Bind(R.id.homelink_filterview)
    HouseListFilterView mFilterMenuView;
    @Bind(R.id.mytitlebar)
    MyTitleBar mTitleBar;
    CommunitySecondHouseFilterView filterView;

    protected String communityName;
    protected String communityId;
    protected String cityId;

    /**
     * Single mutable request shared by intent parsing, filter callbacks, loadData and click
     * statistics; every filter change edits it in place rather than building a new one.
     */
    protected SecondHandHosueListRequest request;

    private static final String roomTextKey = "room_text";
    private static final String roomValueKey = "room_value";
    /**
     * Compared with getPageIndex so the total-count toast appears only for the first page, not for
     * later pages.
     */
    private final static int FIRST_PAGE = 0;
    /**
     * Prefixed to the community id in the request, e.g. communityId "123" becomes
     * comunityIdRequest "c123".
     */
    public static final String COMMUNITY_ID_PREFIX = "c";
    private ReadTableStore readTableStore;

    private SecondHouseListAdapter houseListAdapter;

    private SecondHouseListContract$Presenter presenter;

    @Override
    public void setPresenter(SecondHouseListContract$Presenter presenter) {

    }

    /**
     * The extras keys "cityId", "id" and "name" must match those read back in initIntentData.
     */
    public static void start(Context context, String cityId, String communityId, String communityName) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        bundle.putString("id", communityId);
        bundle.putString("name", communityName);
        context.startActivity(new Intent(context, CommunitySecondHouseListActivity.class).putExtras(bundle));
    }

    /**
     * 带筛选条件的入口
     */
    public static void startWithRoom(Context context, String cityId, String communityId,
                                     String communityName, String roomValue, String roomText) {
        // Same extras as start plus the room filter; initIntentData applies that filter only when
        // both roomText and roomValue are non-empty.
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        bundle.putString("id", communityId);
        bundle.putString("name", communityName);
        bundle.putString(roomTextKey, roomText);
        bundle.putString(roomValueKey, roomValue);
        context.startActivity(new Intent(context, CommunitySecondHouseListActivity.class).putExtras(bundle));
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);

        communityName = bundle.getString("name");
        communityId = bundle.getString("id");
        cityId = bundle.getString("cityId");

        // An empty cityId leaves request.city_id unset, and loadData then falls back to the city
        // stored in shared preferences.
        if (!Tools.isEmpty(cityId)) {
            request.city_id = cityId;
        }
        if (!Tools.isEmpty(communityId)) {
            request.comunityIdRequest = COMMUNITY_ID_PREFIX + communityId;
        }

        String roomText = bundle.getString(roomTextKey);
        String roomValue = bundle.getString(roomValueKey);
        // The single roomText value fills both the count text and the tab text of the request.
        if (!TextUtils.isEmpty(roomText) && !TextUtils.isEmpty(roomValue)) {
            request.roomCountText = roomText;
            request.roomTabText = roomText;
            request.roomRequest = roomValue;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with logEnd in showHouseList, which runs on both the null and the non-null result
        // branch.
        BootTimeUtil.logStart(CommunitySecondHouseListActivity.class.getSimpleName());
        // initIntentData writes into request, so request and presenter are created before
        // super.onCreate rather than after it.
        request = new SecondHandHosueListRequest();
        presenter = new SecondHouseListPresenterImpl(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Wraps the bound mFilterMenuView, so this must follow ButterKnife.bind. The filter
        // presenter receives filterView and is not kept in a field here.
        filterView = new CommunitySecondHouseFilterView(mFilterMenuView, this);
        new SecondHouseFilterMenuPresenterImpl(filterView);

        setupViews();
    }

    @Override
    public String getUICode() {
        return "community/ershoulist";
    }

    @Override
    protected void initContentView() {
        setContentView(2130968705);
    }

    private void setupViews() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        mTitleBar.setTitle(Tools.nullToEmpty(communityName));
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        // Keeps a reference to the adapter it returns to the base class.
        houseListAdapter = new SecondHouseListAdapter(this);
        return houseListAdapter;
    }

    @Override
    protected void loadData() {
        // Only fills the city when neither the intent nor an earlier load set it.
        if (TextUtils.isEmpty(request.city_id)) {
            request.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        }
        // Fixed page size of 20; the offset is page index times 20, e.g. page index 2 requests
        // items 40 to 59.
        request.limit_offset = getPageIndex() * 20;
        request.limit_count = 20;
        // condition is rebuilt from the request's toString on every load, after the paging fields
        // are set.
        request.condition = request.toString();
        presenter.loadHouseList(request);
    }

    @Override
    public void showHouseList(BaseResultDataInfo<SecondHouseListBean> result) {
        List<HouseListBean> responseList = new ArrayList<>();
        // Page count is reset to 0 first, so a null result or missing list leaves zero pages and
        // an empty list is passed to setListData.
        setTotalPages(0);
        if (result != null) {
            if (result.data != null && result.data.list != null) {
                if (getPageIndex() == FIRST_PAGE) {
                    ToastUtil.showToast(Tools.formatSpanned(getString(2131298097), result.data.total_count).toString());
                }
                // Page count is derived from total_count; the same count is shown in the toast for
                // the first page.
                setTotalPages(calculateTotalPages(result.data.total_count));
                // Houses are saved to the read table before being added to the displayed list.
                cacheHouseList(result.data.list);
                responseList.addAll(result.data.list);
            }
            BootTimeUtil.logEnd(CommunitySecondHouseListActivity.class.getSimpleName());
        } else {
            ToastUtil.showToast(2131298015);
            BootTimeUtil.logEnd(CommunitySecondHouseListActivity.class.getSimpleName());
        }

        setListData(responseList);
    }

    protected void cacheHouseList(List<HouseListBean> list) {
        // An empty page is skipped. The store is created on first use and then reused for later
        // pages.
        if (list.size() == 0) {
            return;
        }
        if (readTableStore == null) {
            readTableStore = new ReadTableStore(this);
        }
        try {
            readTableStore.saveList(list);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
    }

    private void refreshFilterView() {
        // Guards against a filter-ready callback arriving before the filter view or request
        // exists.
        if (filterView != null && request != null) {
            filterView.restoreFilterState(request);
        }
    }

    @Override
    protected int onSetTintColor() {
        return 2131623962;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes getListData directly. The read record is posted, the row's holder is
        // checked and the bean's readFlag is set, so the row keeps its read state when redrawn.
        ReadFlagDataHelper.getInstance().postRecord(getListData().get(position));
        BaseListAdapter.ViewHolderSwitch holder = (BaseListAdapter.ViewHolderSwitch) view.getTag();
        holder.setChecked(true);
        getListData().get(position).readFlag = true;

        Bundle bundle = new Bundle();
        bundle.putString("id", getListData().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
        // The statistics position is 1-based, e.g. the first row (position 0) is reported as "1".
        DigUploadHelper.uploadHouseListEvent(String.valueOf(position + 1), request, getListData().get(position).house_code);
    }

    /**
     * Area and map-bounds selections are ignored in this list.
     */
    @Override
    public void onAreaSelected(String areaRequest, String areaText, String metroStationRequest, String metroLineText, String metroStationText) {

    }

    @Override
    public void onMapBoundsSelected(double[] values) {

    }

    @Override
    public void onPriceSelected(String priceRequest, String priceText) {
        // Price, room and more selections clear sugCodition; order and community selections leave
        // it as is.
        request.sugCodition = null;
        request.priceRequest = priceRequest;
        request.housePriceText = priceText;

        // refreshData reloads the list using the updated request.
        refreshData();
    }

    @Override
    public void onRoomSelected(String roomRequest, String roomText, String roomCountText) {
        request.sugCodition = null;
        request.roomRequest = roomRequest;
        request.roomTabText = roomText;
        request.roomCountText = roomCountText;

        refreshData();
    }

    @Override
    public void onMoreSelected(String moreRequest, String moreText, String tagText) {
        request.sugCodition = null;
        request.moreRequest = moreRequest;
        request.tagsText = tagText;

        refreshData();
    }

    @Override
    public void onOrderSelected(String orderRequest) {
        request.order = orderRequest;

        refreshData();
    }

    @Override
    public void onCommunitySelected(String comunityRequest, String comunityText) {
        request.communityRequset = comunityRequest;
        request.communityText = comunityText;

        refreshData();
    }

    @Override
    public void onFilterReady() {
        // Hands the current request to the filter view, so values set before the menu was ready,
        // such as the room filter from startWithRoom, reach it.
        refreshFilterView();
    }
}
