/*
 * Shows a list of physical stores in the current city. Stores are fetched page by page from a
 * network service, with the device location and an optional search filter sent along. loadData
 * stores the device coordinates in static fields before each request, and the nested adapter reads
 * them to show each store's distance from the user. Each row's map button opens a nearby-places
 * map, and its phone button opens a call dialog that later dials through onPositiveButtonClicked.
 * Tapping the title search text opens a search screen, and its result sets searchFrom and
 * searchId, then reloads the list.
 */
package com.torneza.android.common.physicalstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.physicalstore.model.StoreBean;
import com.torneza.android.house.HouseNearbyPoiSearchActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CommunityLocationInfo;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.LocationDialogUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.base.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class StoreListActivity extends BaseListActivity<StoreBean.ListBean, com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo<StoreBean>> implements IPositiveButtonDialogListener {
    private static final double EARTH_RADIUS_KM = 6378.137;
    private static final double HALF_CIRCLE_DEGREES = 180.0;
    private String searchFrom;

    private String searchId;
    private TextView searchText;
    private final int SEARCH_REQUEST_CODE = 1;
    /**
     * Static so the static nested adapter can read them. Every loadData call overwrites them, and
     * rows drawn after the response use those values.
     */
    static double currentLongitude;
    static double currentLatitude;
    StoreBean.ListBean selectedStore;
    /**
     * Keeps the location dialog to at least one showing per activity instance, however many pages
     * or refreshes are loaded.
     */
    private boolean locationDialogShown = false;

    /**
     * Haversine great-circle distance in kilometres, with the coordinates given longitude first.
     * Example: (0, 0) to (0, 1) gives d ≈ 0.017453 rad, hd ≈ 0.008727, hdLng = 0, so the result is
     * 6378.137 × 2 × asin(0.008727) ≈ 111.32 km.
     */
    public static double calculateDistance(double startLng, double startLat, double endLng, double endLat) {
        double startRad = (Math.PI * startLat) / 180.0d;
        double endRad = (Math.PI * endLat) / 180.0d;
        double d = startRad - endRad;
        double hd = Math.sin(d / 2);
        double hdLng = Math.sin((((Math.PI * startLng) / 180.0d) - ((Math.PI * endLng) / 180.0d)) / 2);
        return EARTH_RADIUS_KM * 2 * Math.asin(Math.sqrt(hd * hd + hdLng * hdLng * Math.cos(startRad) * Math.cos(endRad)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUICode() {
        return "func/physical_store";
    }

    @Override
    protected void initContentView() {
        // The layout must be set before initTitleBar, because it looks up the title bar by id in
        // this layout.
        setContentView(R.layout.activity_store_list);

        initTitleBar();
    }

    @Override
    protected BaseListAdapter<StoreBean.ListBean> createAdapter() {
        // Pull-to-refresh is turned off, so apart from paging, reloads come only from refreshData
        // after a search.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        StoreListAdapter adapter = new StoreListAdapter(this);
        adapter.setMapClickListener(new StoreListAdapter.OnMapClickListener() {
            @Override
            public void onMapClick(StoreBean.ListBean store) {
                openNearbyMap(store);
            }
        });

        adapter.setPhoneClickListener(new StoreListAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(StoreBean.ListBean selectedStore) {
                // Kept for onPositiveButtonClicked, which runs later from the dialog and ignores its position
                // argument.
                StoreListActivity.this.selectedStore = selectedStore;
                // The dialog shows the trimmed number. onPositiveButtonClicked dials the stored, untrimmed
                // value.
                String phoneNumber = Tools.trim(selectedStore.getTelephone());
                // An empty or blank number falls back to the app's default phone number.
                if (Tools.isEmpty(phoneNumber)) {
                    phoneNumber = getString(R.string.default_global_phone);
                }
                showCallDialog(phoneNumber);
            }
        });
        return adapter;
    }

    @Override
    public void onPositiveButtonClicked(int position) {
        // Uses the same fallback as the dialog: a null or empty telephone dials the default number
        // instead.
        if (selectedStore.getTelephone() != null && !Tools.isEmpty(selectedStore.getTelephone())) {
            goToCall(selectedStore.getTelephone());
        } else {
            goToCall(getString(R.string.default_global_phone));
        }
    }

    @Override
    protected void loadData() {
        // This is a row offset, not a page number: the page index times the page size of 20, so
        // index 2 asks for rows from 40.
        int pageNum = getPageIndex() * 20;
        String cityId = CityConfigCacheHelper.getInstance().getCurrentCityConfig().getCityId() + "";
        // The coordinates are read before the request so that the query and the distances shown in
        // rows use the same position.
        currentLongitude = MyApplication.getInstance().getLongitude();
        currentLatitude = MyApplication.getInstance().getLatitude();
        APIService.createService(NetApiService.class)
                .getStoreListByQueryStr(cityId, searchFrom, pageNum, 20, currentLongitude, currentLatitude, searchId)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<StoreBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<StoreBean> response, Response<?> res, Throwable throwable) {
                        List list = new ArrayList<StoreBean.ListBean>();
                        // Reset first, so a failed response or missing data leaves no further
                        // pages to load.
                        setTotalPages(0);
                        if (response == null || response.getErrno() != 0) {
                            ToastUtil.showToast(R.string.internet_erro);
                        } else if (null != response.data && response.getData().getList() != null) {
                            int totalCount = calculateTotalPages(response.data.getTotalCount());
                            setTotalPages(totalCount);
                            list.addAll(response.data.getList());
                        }
                        // Runs in every branch, so an error still hands the base list an empty
                        // list instead of leaving it waiting.
                        StoreListActivity.this.setListData(list);
                    }
                });
        // Runs right after the request is queued, not in the callback. A position of exactly (0,
        // 0) is taken to mean no location fix.
        if (currentLatitude == 0 && currentLongitude == 0 && !locationDialogShown) {
            LocationDialogUtil.showLocationDialog(this);
            locationDialogShown = true;
        }

    }

    @Override
    protected View createEmptyView() {
        return CommonEmptyPanelHelper.createEmptyPanel(getApplicationContext(), getString(R.string.no_valid_store), getString(R.string.no_nearby));
    }


    /**
     * Both listeners are set in createAdapter before any row is drawn, and getView passes every
     * click to them.
     */
    static class StoreListAdapter extends BaseListAdapter<StoreBean.ListBean> {
        OnMapClickListener mapClickListener;
        OnPhoneClickListener phoneClickListener;

        public StoreListAdapter(Context context) {
            super(context);
        }

        public void setMapClickListener(OnMapClickListener mapClickListener) {
            this.mapClickListener = mapClickListener;
        }

        public void setPhoneClickListener(OnPhoneClickListener phoneClickListener) {
            this.phoneClickListener = phoneClickListener;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycles row views: a new row is inflated only when no view is offered for reuse,
            // and its holder is kept in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_store, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final StoreBean.ListBean item = getItem(position);
            viewHolder.nameView.setText(item.getName());
            viewHolder.addressView.setText(item.getAddr());

            // 显示距离
            if ((currentLongitude != 0 || currentLatitude != 0) && (item.getPointLng() != 0 || item.getPointLat() != 0)) {
                viewHolder.distanceView.setVisibility(View.VISIBLE);
                viewHolder.distanceIcon.setVisibility(View.VISIBLE);
                double distance = calculateDistance(currentLongitude, currentLatitude, item.getPointLng(), item.getPointLat());
                // 1 km or more is shown in km with 0.05 added before formatting, e.g. 2.36 → 2.41
                // → "2.4km". Below that it is shown in metres, e.g. 0.4567 → 0.4572 × 1000 →
                // "457m".
                if (distance >= 1) {
                    String distanceText = String.format("%.1fkm", distance + 0.05);
                    viewHolder.distanceView.setText(distanceText);
                } else {
                    String distanceText = String.format("%dm", (int) ((distance + 0.0005) * 1000));
                    viewHolder.distanceView.setText(distanceText);
                }
            } else {
                viewHolder.distanceView.setVisibility(View.INVISIBLE);
                viewHolder.distanceIcon.setVisibility(View.INVISIBLE);
            }

            // Click handlers are bound again on every getView, so a recycled row always reports
            // the item it now shows.
            viewHolder.mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mapClickListener.onMapClick(item);
                }
            });
            viewHolder.phoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneClickListener.onPhoneClick(item);
                }
            });
            return convertView;
        }

        interface OnMapClickListener {
            void onMapClick(StoreBean.ListBean store);
        }

        interface OnPhoneClickListener {
            void onPhoneClick(StoreBean.ListBean store);
        }

        /**
         * Caches the row's child views so that recycled rows skip findViewById. The map and phone
         * buttons are TextViews.
         */
        static class ViewHolder {
            TextView nameView, addressView, mapButton, phoneButton, distanceView;
            ImageView distanceIcon;

            public ViewHolder(View view) {
                nameView = (TextView) view.findViewById(R.id.store_name);
                addressView = (TextView) view.findViewById(R.id.store_address);
                distanceView = (TextView) view.findViewById(R.id.store_distance);
                phoneButton = (TextView) view.findViewById(R.id.btn_consult);
                mapButton = (TextView) view.findViewById(R.id.btn_map);
                distanceIcon = (ImageView) view.findViewById(R.id.store_distance_icon);
            }
        }
    }

    private void initTitleBar() {
        MyTitleBar titleBar = (MyTitleBar) findViewById(R.id.app_bar);

        // The custom search view replaces the title text. searchText only acts as a tap target
        // that opens the search screen.
        View titleSearchView = View.inflate(mContext, R.layout.title_search_edit, null);
        titleBar.setCustomView(titleSearchView);
        titleBar.setTitleVisible(false);
        // Adds a title-bar action that hosts the given fragment in the custom_btn2 slot.
        titleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null, R.id.custom_btn2));

        searchText = (TextView) titleSearchView.findViewById(R.id.search_text);
        searchText.setHint(getString(R.string.search_physical_store));
        // ARGB value: fully opaque black.
        searchText.setTextColor(0xFF000000);

        findViewByIdExt(R.id.tv_version_btn).setVisibility(View.GONE);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoreListActivity.this, SearchStoreActivity.class);
                startActivityForResult(intent, SEARCH_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result from the search request is used. "from" becomes the visible
        // search text and the query's searchFrom, "id" becomes searchId, and refreshData reloads
        // the list from the start with both values.
        if (requestCode == SEARCH_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                searchFrom = bundle.getString("from");
                searchId = bundle.getString("id");
                searchText.setText(searchFrom);
                refreshData();
            }
        }
    }


    /**
     * The map screen receives the store position twice: as separate LATITUDE/LONGITUDE extras and
     * inside a CommunityLocationInfo, whose constructor takes longitude before latitude.
     */
    private void openNearbyMap(StoreBean.ListBean store) {
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE", store.getPointLat());
        bundle.putDouble("LONGITUDE", store.getPointLng());
        bundle.putSerializable("info", new CommunityLocationInfo(null, store.getName(), null, null, null, null, store.getPointLng(), store.getPointLat()));
        goToOthers(HouseNearbyPoiSearchActivity.class, bundle);
    }


}
