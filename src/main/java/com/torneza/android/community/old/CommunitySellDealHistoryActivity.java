/*
 * Shows a community's deal history as a paged list, with a right-side drawer of filter options
 * loaded from a string array. The intent supplies the community and city ids, and the title bar's
 * filter action opens or closes the drawer. Picking a different drawer row stores its position and
 * reloads. Each load restarts loader 0 and requests a 20-item window from the deal history
 * service. The reply goes to onDealHistoryLoaded, which hands the rows to the base list and
 * updates the adapter's line numbering.
 */
package com.torneza.android.community.old;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.CommunityDealHistoryAdapter;
import com.torneza.adapter.HouseRoomTypeAdapter;
import com.torneza.android.R;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CommunityDealHistoryInfo;
import com.torneza.bean.CommunityDealHistoryList;
import com.torneza.bean.CommunityDealHistoryResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.view.MyDrawerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 小区出售中的房源成交历史
 */
public class CommunitySellDealHistoryActivity extends
        BaseListActivity<CommunityDealHistoryInfo, CommunityDealHistoryResult> {

    protected String communityId;
    protected String cityId;
    /**
     * Drawer position of the chosen filter. The default 0 matches the first row and sends no
     * filter to the service.
     */
    protected int selectedIndex;
    MyDrawerLayout drawerLayout;
    ListView listView;
    HouseRoomTypeAdapter roomTypeAdapter;
    protected CommunityDealHistoryAdapter dealHistoryAdapter;

    @Override
    protected void initIntentData(Bundle bundle) {
        // Both ids are trimmed. An empty cityId later falls back to the city stored in shared
        // preferences.
        communityId = Tools.trim(bundle.getString("id"));
        cityId = Tools.trim(bundle.getString("cityId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initViews();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_second_hand_house_list_with_drawer);
    }

    private void initTitleBar() {
        MyTitleBar mTitleBar = (MyTitleBar) findViewById(R.id.mtb_title);
        mTitleBar.addAction(new MyTitleBar.TextAction(UIUtils.getString(R.string.filter)) {
            @Override
            public void performAction(View v) {
                // The drawer is keyed by the ListView that lives inside it, so one action both
                // opens and closes it.
                if (drawerLayout.isDrawerOpen(listView)) {
                    drawerLayout.closeDrawer(listView);
                } else {
                    drawerLayout.openDrawer(listView);
                }
            }
        });
    }

    private void initViews() {
        drawerLayout = (MyDrawerLayout) findViewByIdExt(R.id.drawer_layout);
        listView = (ListView) findViewByIdExt(R.id.lv_right_drawer);
        roomTypeAdapter = new HouseRoomTypeAdapter(this);
        listView.setAdapter(roomTypeAdapter);
        listView.setOnItemClickListener(itemClickListener);
        roomTypeAdapter
                .setItems(Arrays.asList(UIUtils.getStringArray(R.array.deal_house_history_number)));
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // Tapping the row that is already selected does nothing: the drawer stays open and no
            // reload happens.
            if (selectedIndex != position) {
                selectedIndex = position;
                roomTypeAdapter.setSelectedIndex(position);
                drawerLayout.closeDrawer(listView);
                refreshData();
            }
        }
    };

    @Override
    protected BaseListAdapter<CommunityDealHistoryInfo> createAdapter() {
        dealHistoryAdapter = new CommunityDealHistoryAdapter(this);
        return dealHistoryAdapter;
    }

    @Override
    protected void loadData() {
        Bundle args = new Bundle();
        args.putInt("pageIndex", getPageIndex());
        getSupportLoaderManager().restartLoader(0, args, this);

        // The page size of 20 is used for both the offset and the limit. For example, page 2 asks
        // for rows 40 to 59.
        int offset = 20 * getPageIndex();
        APIService.createService(NetApiService.class)
                .getCommunitySellDealHistory(
                        Tools.isEmpty(cityId) ? sharedPreferencesFactory.getCityInfo().cityId : cityId,
                        communityId,
                        selectedIndex > 0 ? String.valueOf(selectedIndex) : null,
                        offset, 20)
                .enqueue(new LinkCallbackAdapter() {
                    @Override
                    public void onResponse(Object bean, Response response, Throwable t) {
                        // The unchecked cast assumes the service delivers a BaseResultDataInfo of
                        // CommunityDealHistoryList as the response bean.
                        handleResponse((BaseResultDataInfo<CommunityDealHistoryList>) bean, response, t);
                    }

                    public void handleResponse(BaseResultDataInfo<CommunityDealHistoryList> bean, Response<?> response, Throwable t) {
                        // The parent callback runs before the list is updated. onDealHistoryLoaded
                        // is then called even when t is set, in which case it gets a null or empty
                        // bean.
                        super.onResponse(bean, response, t);
                        onDealHistoryLoaded(bean);
                    }
                });

    }

    protected void onDealHistoryLoaded(
            BaseResultDataInfo<CommunityDealHistoryList> bean) {
        List<CommunityDealHistoryInfo> list = new ArrayList<CommunityDealHistoryInfo>();
        // The page count is reset first, so a failed or empty reply leaves zero pages and an empty
        // list rather than stale values.
        setTotalPages(0);
        if (bean != null && bean.data != null && bean.data.list != null
                && bean.data.list.size() > 0) {
            setTotalPages(calculateTotalPages(bean.data.total_count));
            list.addAll(bean.data.list);
        }
        setListData(list);

        // Only when the adapter holds rows does the numbering change. The first page starts from
        // the id of item 0, and later pages keep the adapter's current last line index.
        if (dealHistoryAdapter.getCount() > 0) {
            long lastLineIndex = dealHistoryAdapter.getItemId(0);
            if (getPageIndex() != 0) {
                lastLineIndex = dealHistoryAdapter.getLastLineIndex();
            }
            dealHistoryAdapter.setStartLine(1);
            dealHistoryAdapter.setLastLineIndex(lastLineIndex);
        }
    }
}
