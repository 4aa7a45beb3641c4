/*
 * Lists the homes of one community over a map screen, either from a list handed in through the
 * arguments or by fetching pages from a rental or second-hand endpoint. initArguments runs in
 * onCreate, ahead of view creation and loading, and sets listType, the community, the header count
 * and the request object that the rest of the class reads. loadData fills the request with the
 * community id and paging values and sends it. The callback onHouseListLoaded resets the list,
 * records the page total, shows the community average price and hands the rows to the base list.
 * The back button calls hideHouseList on whichever map fragment opened this one, chosen by whether
 * a preset list was given.
 */
package com.torneza.android.house.fragment;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.SecondHandHouseListAdapter;
import com.torneza.adapter.SubwayHouseListAdapter;
import com.torneza.android.R;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.adapter.RentalHouseListAdapter;
import com.torneza.android.schoolhouse.adapter.SchoolHouseListAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.bean.HouseListResult;
import com.torneza.bean.HouseLists;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.view.refresh.base.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MapHouseListFragment extends BaseListFragment<HouseListBean, HouseListResult> {
    private TextView titleView;
    private TextView countView;
    private TextView avgPriceView;
    /**
     * Selects the adapter, endpoint, header text and detail screen, with 102 as the rental case;
     * the value read in initArguments always replaces this default and is 0 if the key is missing.
     */
    private int listType = 101;

    private String communityId;
    private String communityName;
    private HouseListRequestInfo requestInfo;
    private List<HouseListBean> houseList = new ArrayList<>();
    /**
     * Shown in the header; it comes from the caller, not from the response.
     */
    private int houseCount;

    /**
     * True when the caller supplied rows under houseList.
     */
    private boolean hasPresetHouseList = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(
                R.layout.fragment_map_communityhome_houselist_layout, container,
                false);
        initListView(v);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        titleView = (TextView) findView(v, R.id.titleTextView);
        countView = (TextView) findView(v, R.id.map_communityhome_list_count);
        avgPriceView = (TextView) findView(v, R.id.map_communityhome_list_average_price);

        titleView.setText(communityName);

        findView(v, R.id.mapBackImageView).setOnClickListener(this);

        // Rental lists hide the average price and use the rental count string; every other type
        // uses the second-hand string and may show the price once data arrives.
        if (listType == 102) {
            avgPriceView.setVisibility(View.INVISIBLE);
            countView.setText(Tools.formatSpanned(getString(R.string.map_communityhouse_list_count), houseCount));
        } else {
            countView.setText(Tools.formatSpanned(getString(R.string.map_secondhousecommunity_list_count), houseCount));
        }

        // With a preset list, loading more rows by pulling is turned off.
        if (hasPresetHouseList){
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        return v;
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent, and createAdapter maps 0 to no adapter.
        listType = bundle.getInt("info");
        communityId = bundle.getString("communityId");
        communityName = bundle.getString("communityName");
        houseCount = bundle.getInt("houseCount", 0);
        if (bundle.getSerializable("data") != null) {
            // Uses a clone of the passed request when one is given, otherwise a blank one;
            // loadData overwrites its paging, community and filter fields either way.
            requestInfo = ((HouseListRequestInfo) bundle.getSerializable("data")).clone();
        } else {
            requestInfo = new HouseListRequestInfo();
        }

        if (bundle.getSerializable("houseList") != null) {
            // Unchecked cast: the caller must put a List of HouseListBean under this key.
            houseList =  (List<HouseListBean>) bundle.getSerializable("houseList");
            hasPresetHouseList = true;
        }
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        // Assigns the inherited adapter field as well as returning it; an unknown type yields
        // null.
        switch (listType) {
            case 101:
                this.adapter = new SecondHandHouseListAdapter(getActivity());
                break;
            case 102:
                this.adapter = new RentalHouseListAdapter(getActivity());
                break;
            case 103:
                this.adapter = new SubwayHouseListAdapter(getActivity());
                break;
            case 104:
                this.adapter = new SchoolHouseListAdapter(getActivity());
                break;
            default:
                return null;
        }
        return adapter;
    }

    @Override
    protected void onLoadResult(int loadId, HouseListResult data) {
    }

    @Override
    protected void loadData() {
        // A non-empty preset list is shown as is; an empty one falls through to a network request.
        if (houseList != null && houseList.size() > 0 && hasPresetHouseList) {
            setListData(houseList);
        } else {
            // The bundle only round-trips the page index, so the offset is the page index times
            // 20; page 2 starts at row 40.
            Bundle bundle = new Bundle();
            bundle.putInt("pageIndex", getPageIndex());
            requestInfo.city_id = sharedPreferencesFactory.getCityInfo().cityId;
            requestInfo.limit_offset = bundle.getInt("pageIndex", 0) * 20;
            requestInfo.limit_count = 20;
            requestInfo.community_id = communityId;
            // Suggestion mode, search text, business circle and district are cleared, so only the
            // city and community narrow the result.
            requestInfo.is_suggestion = 0;
            requestInfo.query_str = null;
            requestInfo.bizcircle_id = null;
            requestInfo.district_id = null;
            // The rental type goes to the rental endpoint with the zufang channel; every other
            // type uses the second-hand endpoint.
            if (102 == listType) {
                requestInfo.channel = "zufang";
                Map<String, String> param = RequestMapGenrateUtil.toRequestMap(requestInfo);
                APIService.createService(NetApiService.class)
                        .getUriRentalHouseList(param)
                        .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseLists>>() {
                            @Override
                            public void onResponse(BaseResultDataInfo<HouseLists> resp, Response<?> response, Throwable throwable) {
                                onHouseListLoaded(resp);
                            }
                        });
            } else {
                requestInfo.channel = "ershoufang";
                Map<String, String> param = RequestMapGenrateUtil.toRequestMap(requestInfo);
                APIService.createService(NetApiService.class)
                        .getUriSecondHouseListV2(param)
                        .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseLists>>() {
                            @Override
                            public void onResponse(BaseResultDataInfo<HouseLists> resp, Response<?> response, Throwable throwable) {
                                onHouseListLoaded(resp);
                            }
                        });
            }
        }
    }

    private void onHouseListLoaded(BaseResultDataInfo<HouseLists> resp) {
        // The response can arrive after the fragment is detached, when its views and resources
        // must not be touched.
        if (isAdded()) {
            // The list is emptied and the page total zeroed first, so a null response or missing
            // data leaves an empty list with no further pages.
            houseList.clear();
            setTotalPages(0);
            if (resp != null) {
                if (resp.data != null) {
                    if (resp.data.list != null) {
                        setTotalPages(calculateTotalPages(resp.data.total_count));
                        houseList.addAll(resp.data.list);
                        if (houseList != null && houseList.size() > 0) {
                            // The community average comes from the first row; zero counts as
                            // absent and leaves the view as it was, and Math.round turns 52345.6
                            // into 52346.
                            if (houseList.get(0).comm_avg_price != 0.0) {
                                avgPriceView.setVisibility(View.VISIBLE);
                                avgPriceView.setText(Tools.formatSpanned(getString(R.string.house_commuinity_price_text), Math.round(houseList.get(0).comm_avg_price)));
                            }
                        }
                    }
                }
            }

            setListData(houseList);
        }
    }

    /**
     * Data arrives through the network callbacks, not a loader.
     */
    @Override
    public Loader<HouseListResult> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.mapBackImageView:
                if (hasPresetHouseList) {
                    // The tag tells which fragment opened this list: a preset list came from the
                    // list-mode map fragment, otherwise it came from the main map fragment.
                    HouseListMapModeFragment modeFragment = (HouseListMapModeFragment) getActivity().getSupportFragmentManager().findFragmentByTag("list_map_mode");
                    modeFragment.hideHouseList();
                } else {
                    HouseMainMapFragment mainMapFragment = (HouseMainMapFragment) getActivity().getSupportFragmentManager().findFragmentByTag("map");
                    mainMapFragment.hideHouseList();
                }
                break;
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position,
                     long id) {
        // 跳转房源详情页
        Bundle bundle = new Bundle();
        // Rows are passed to the detail screen by house_code; the rental type opens the rental
        // detail, and every other type opens the second-hand detail.
        bundle.putString("id", getListData().get(position).house_code);
        switch (listType) {
            case 102:
                goToOthers(RentHouseDetailActivity.class, bundle);
                break;
            default:
                goToOthers(SecondHandHouseDetailActivity.class, bundle);
                break;
        }
    }
}
