/*
 * Shows a paged list of rental listings for one community, with filters that narrow it. start
 * packs the community id, city id and name into a bundle, and initIntentData reads them back.
 * loadData fills a single shared RentHouseListRequest with the city, paging and community fields,
 * then sends it, and the callback delivers the result to handleResponse. Each filter callback
 * changes that same request and calls refreshData. onFilterReady copies the request's current
 * choices back into the filter view.
 */
package com.torneza.android.rentalhouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.rentalhouse.adapter.NewRentalHouseListAdapter;
import com.torneza.android.rentalhouse.bean.RentalHouseListBean;
import com.torneza.android.rentalhouse.bean.RentalItemBean;
import com.torneza.android.rentalhouse.presenter.RentFilterMenuPresenterImpl;
import com.torneza.android.rentalhouse.view.CommunityRentHouseFilterView;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.common.db.store.ReadTableStore;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.HouseListFilterView;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 小区租房列表
 */
@PageId("rent/list")
public class CommunityRentHouseListActivity extends BaseListActivity<RentalItemBean, BaseResultDataInfo<RentalHouseListBean>>
        implements SecondHandHouseFilterListener {
    @Bind(R.id.listfilter_mask_menu)
    HouseListFilterView mFilterMenuView;
    @Bind(R.id.mytitlebar)
    MyTitleBar mTitleBar;
    CommunityRentHouseFilterView filterView;
    private RentHouseListRequest request;
    private NewRentalHouseListAdapter adapter;
    private static final String communityPrefix = "c";

    private String communityId;
    private String communityName;
    private String cityId;
    private ReadTableStore readTableStore;

    /**
     * Total pages is reset to 0 first, so a missing result or missing list leaves no further
     * pages. The count toast only appears for page index 0. setListData is always called, with an
     * empty list when nothing came back.
     */
    void handleResponse(BaseResultDataInfo<RentalHouseListBean> result) {
        List<RentalItemBean> list = new ArrayList<>();
        setTotalPages(0);
        if (result != null && result.data != null) {
            if (result.data.getList() != null) {
                if (getPageIndex() == 0) {
                    ToastUtil.showToast(Tools.format(getString(2131298097), new Object[]{result.data.getTotalCount()}).toString());
                }
                setTotalPages(calculateTotalPages(result.data.getTotalCount()));
                // The listings are written to the read table store before they are shown.
                saveToDatabase(result.data.getList());
                list.addAll(result.data.getList());
            }
            BootTimeUtil.logEnd(CommunityRentHouseListActivity.class.getSimpleName());
        } else {
            ToastUtil.showToast(2131298015);
            BootTimeUtil.logEnd(CommunityRentHouseListActivity.class.getSimpleName());
        }
        setListData(list);
    }

    /**
     * The context must be a BaseActivity or this cast throws. The bundle keys must match the ones
     * read in initIntentData.
     */
    public static void start(Context context, String communityId, String cityId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("communityId", communityId);
        bundle.putString("cityId", cityId);
        bundle.putString("name", name);
        ((BaseActivity) context).goToOthers(CommunityRentHouseListActivity.class, bundle);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        // With a null bundle all three fields stay null. loadData then falls back to the stored
        // city and adds no community condition.
        if (bundle != null) {
            communityId = bundle.getString("communityId");
            cityId = bundle.getString("cityId");
            communityName = bundle.getString("name");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        BootTimeUtil.logStart(CommunityRentHouseListActivity.class.getSimpleName());
        // The request is created before super.onCreate, so it is already non-null while the base
        // class's creation steps run.
        request = new RentHouseListRequest();
        super.onCreate(savedInstance);
        ButterKnife.bind(this);
        // The filter view reports selections back to this activity through the
        // SecondHandHouseFilterListener methods below.
        filterView = new CommunityRentHouseFilterView(mFilterMenuView, this);
        RentFilterMenuPresenterImpl presenter = new RentFilterMenuPresenterImpl(filterView);
        initView();
        LJAnalyticsUtils.setViewId(mListView, "fangyuankapian");
    }

    @Override
    protected void initContentView() {
        setContentView(2130968705);
    }

    private void initView() {
        initTitleBar();
    }


    /**
     * Restores the filters shown in the view from the request, and does nothing if either one is
     * null.
     */
    private void applyRequestToFilter() {
        if (filterView != null) {
            if (request != null) {
                filterView.restoreFilters(request);
            }
        }
    }

    private void initTitleBar() {
        mTitleBar.setTitle(Tools.trim(communityName));
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null, R.id.chatview_root_layout));
    }

    @Override
    protected BaseListAdapter<RentalItemBean> createAdapter() {
        adapter = new NewRentalHouseListAdapter(this);
        return adapter;
    }


    @Override
    protected void loadData() {

        // The city passed in wins. An empty or null cityId falls back to the city saved in shared
        // preferences.
        if (!TextUtils.isEmpty(this.cityId)) {
            request.city_id = this.cityId;
        } else {
            request.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        }
        // Pages hold 20 rows. For example, page index 2 gives an offset of 40 and a count of 20.
        request.limit_offset = getPageIndex() * 20;
        request.limit_count = 20;
        if (!TextUtils.isEmpty(communityId)) {
            // The community id is sent with a "c" prefix, so id 123 becomes "c123".
            request.comunityIdRequest = communityPrefix + communityId;
        }
        // This runs after all the fields above are set, so the condition string reflects the
        // current city, paging, community and filters.
        request.condition = request.toString();

        requestRentalHouseList(request);
    }


    private void requestRentalHouseList(RentHouseListRequest request) {
        // The request is flattened into a string map and sent asynchronously. The reply reaches
        // handleResponse through CommunityRentHouseListActivity$1.
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(request);

        APIService.createService(NetApiService.class).getRentalHouseList(map).enqueue(new CommunityRentHouseListActivity$1(this));
    }

    protected void saveToDatabase(List<RentalItemBean> data) {
        // An empty page returns early, before any store is created. The list must be non-null,
        // which handleResponse ensures before calling.
        if (data.size() == 0) {
            return;
        }
        // The store is created lazily on the first non-empty page and reused after that.
        if (readTableStore == null) {
            readTableStore = new ReadTableStore(this);
        }
        try {
            readTableStore.saveList(data);
        } catch (SQLException e) {
            // A database failure is only logged, and handleResponse still shows the list.
            e.printStackTrace();
        }
    }

    @Override
    protected int onSetTintColor() {
        return 2131623962;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Only rows with a view-holder tag react. position indexes straight into the list data, so
        // it must line up with it. The row is marked read in three ways: the read record is
        // posted, the holder is checked, and the bean's flag is set. Then the detail screen opens
        // with the house code under "id".
        if (view.getTag() != null) {
            ReadFlagDataHelper.getInstance().postRecord(getListData().get(position));
            ((BaseListAdapter.ViewHolderSwitch) view.getTag()).setChecked(true);
            getListData().get(position).setReadFlag(true);
            Bundle bundle = new Bundle();
            bundle.putString("id", getListData().get(position).getHouseCode());
            goToOthers(RentHouseDetailActivity.class, bundle);
        }
    }


    @Override
    public void onAreaSelected(String areaRequest, String areaTabText, String areaNameText, String districtNameText, String regionNameText) {
        // Every filter here clears sugCodition. Choosing an area also blanks the four map-bound
        // fields, so area and map bounds are never sent together.
        request.sugCodition = null;
        request.areaRequest = areaRequest;
        request.areaTabText = areaTabText;
        request.areaNameText = areaNameText;
        request.districtNameText = districtNameText;
        request.regionNameText = regionNameText;
        request.max_latitude = "";
        request.max_longitude = "";
        request.min_latitude = "";
        request.min_longitude = "";
        refreshData();
    }

    @Override
    public void onMapBoundsSelected(double[] latLngbounds) {
        // Arrays with fewer than 4 values are ignored. The order is [0] min longitude, [1] max
        // longitude, [2] min latitude, [3] max latitude. Setting bounds clears areaRequest.
        if (latLngbounds != null && latLngbounds.length >= 4) {
            request.sugCodition = null;
            request.max_latitude = String.valueOf(latLngbounds[3]);
            request.max_longitude = String.valueOf(latLngbounds[1]);
            request.min_latitude = String.valueOf(latLngbounds[2]);
            request.min_longitude = String.valueOf(latLngbounds[0]);
            request.areaRequest = "";
            refreshData();
        }
    }

    @Override
    public void onPriceSelected(String priceRequest, String housePriceText) {
        // The price choice replaces the earlier one, and refreshData reloads with it.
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
    public void onMoreSelected(String moreRequest, String moreCountText,String tagsText) {
        // Only moreRequest and tagsText are stored on the request.
        request.sugCodition = null;
        request.moreRequest = moreRequest;
        request.tagsText = tagsText;
        refreshData();
    }

    @Override
    public void onOrderSelected(String onOrderSelected) {
        // Unlike the other filters, changing the sort order keeps sugCodition.
        request.order = onOrderSelected;
        refreshData();
    }

    @Override
    public void onCommunitySelected(String tabText, String clearMode) {

    }


    @Override
    public void onFilterReady() {
        applyRequestToFilter();
    }

}
