/*
 * Shows a list of houses passed in the launching intent on a Baidu map, with one labelled marker
 * per community, and lets the user look up nearby places. onCreate reads the list, centres the map
 * on the median coordinates and draws one bitmap marker per property name, carrying that group's
 * house count. Tapping a community marker pans to it and hands its houses to the list fragment in
 * place of the title bar, and tapping the map container reverses this. Picking a category in the
 * grid starts a nearby search around cenpt, whose results replace the previous place markers.
 * cenpt is shared state: seeded from the data, updated whenever the map settles, and read by both
 * the search and cancel.
 */
package com.cydetec.sh.android.activity;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.map.MapPinAdapter;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.fragment.MapHouseListFragment;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SecondHandMapActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, OnGetPoiSearchResultListener {

    /**
     * City used by search(); the grid-driven searches in onItemClick are nearby searches and
     * ignore it.
     */
    private final String CITYNAME = "上海";
    protected BaiduMap mBaiduMap;
    protected MapView mMapView;
    private GridView mGridView;
    private LinearLayout mHouseList;
    private RelativeLayout mTitleBar;
    /**
     * Map centre used as the nearby-search origin and as the target when cancel recentres;
     * initData seeds it and onMapStatusChangeFinish overwrites it.
     */
    private LatLng cenpt;
    private ArrayList<HouseListBean> mDatas;
    SystemBarTintManager tintManager;
    private TypedArray mTypedArray;
    private String[] mTexts;
    private MapPinAdapter adapter;
    /**
     * Houses grouped by propertyName; the same name is the title of that community's marker, so
     * onMarkerClick can find the group again.
     */
    private HashMap<String, ArrayList<HouseListBean>> mNameBeanMap = new HashMap<String, ArrayList<HouseListBean>>();
    /**
     * Distinct property names in first-seen order, giving the order in which community markers are
     * added.
     */
    private ArrayList<String> mNames = new ArrayList<String>();
    private ArrayList<LatLng> mLatLngs = new ArrayList<LatLng>();
    private ImageView mBack;
    private PoiSearch mPoiSearch;
    private double[] lats;
    private double[] lngs;
    /**
     * Results of the latest place search; each place marker's z-index is its position in this
     * list.
     */
    private List<PoiInfo> mPoiInfos;
    /**
     * Icon chosen by the last grid tap, applied to the markers in the next search result.
     */
    private int mResourceId;
    private MapHouseListFragment mFragment;
    private List<Marker> mMarkers;
    private LinearLayout mMapContainer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager = new SystemBarTintManager(this);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(UIUtils.getColor3(R.color.bg_title));

        }
        // The order matters: initData sets cenpt before initMap uses it, initView finds
        // mMapContainer before initMap adds the map to it, and initMap creates mBaiduMap before
        // initListener and initDataView use it.
        initData();
        initView();
        initMap();
        initListener();

        // onCreate runs on the UI thread, so runOnUiThread runs initDataView at once, after the
        // map exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDataView();
            }
        });
    }

    private void initMap() {
        BaiduMapOptions options = new BaiduMapOptions();
        options.overlookingGesturesEnabled(false);
        options.rotateGesturesEnabled(false);
        mMapView = new MapView(this, options);
        mBaiduMap = mMapView.getMap();
        mMapView.setClickable(true);

        // Starts on the median point from initData at zoom 12.5.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(12.5f).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setOnMapStatusChangeListener(this);

        // Removes two of the MapView's built-in child views; the second index counts after the
        // first removal has shifted the children.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        // The map is built in code and placed into the layout's container, which is why initView
        // must have run first.
        mMapContainer.addView(mMapView);

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void initData() {
        // Expects a non-empty list under "data": the median lookup below indexes the sorted
        // arrays, so at least one entry is needed.
        mDatas = (ArrayList<HouseListBean>) getIntent().getSerializableExtra("data");
        mTypedArray = getResources().obtainTypedArray(R.array.pin_icon_in_map_resid_array);
        mTexts = getResources().getStringArray(R.array.map_pin_text_array);
        lats = new double[mDatas.size()];
        lngs = new double[mDatas.size()];
        for (int i = 0; i < mDatas.size(); i++) {
            lats[i] = mDatas.get(i).latitude;
            lngs[i] = mDatas.get(i).longitude;
        }
        // Latitudes and longitudes are sorted separately, so the centre is a per-axis median and
        // may not match any one house. Example: latitudes 31.4, 31.1, 31.3, 31.2 sort to 31.1,
        // 31.2, 31.3, 31.4, and index 4/2 = 2 gives 31.3.
        Arrays.sort(lats);
        Arrays.sort(lngs);
        double cenlat = lats[lats.length / 2];
        double cenlng = lngs[lngs.length / 2];
        cenpt = new LatLng(cenlat, cenlng);
    }

    private void initView() {
        setContentView(R.layout.activity_second_hand_map);
        mBack = (ImageView) findViewById(R.id.btn_back);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_function_container);
        // Adds the function-bar layout to its container; the grid looked up below may come from
        // it, so this inflate comes before those lookups.
        View.inflate(getApplicationContext(), R.layout.activity_second_hand_map_item, linearLayout);
        mMapContainer = (LinearLayout) findViewById(R.id.ll_map_container);
        mGridView = (GridView) findViewById(R.id.user_list);
        mHouseList = (LinearLayout) findViewById(R.id.lyt_house_list);
        mTitleBar = (RelativeLayout) findViewById(R.id.lyt_title_bar);

        // Fragment that shows a community's houses; onMarkerClick fills it through refresh.
        mFragment = new MapHouseListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        mFragmentTransaction.replace(R.id.lyt_house_list, mFragment);
        mFragmentTransaction.commit();
    }

    /**
     * Reached when the map container is clicked: hides the house list, brings back the title bar
     * and recentres on cenpt without changing the zoom.
     */
    public void cancel() {
        mHouseList.setVisibility(View.GONE);
        mTitleBar.setVisibility(View.VISIBLE);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * 给地图设置给定的房源在小区上
     */
    final void initDataView() {
        // The first loop fills mNameBeanMap and mNames; a name is added to mNames only on its
        // first appearance, so each community gets one marker.
        if (mDatas == null || mDatas.size() <= 0)
            return;
        for (int j = 0; j < mDatas.size(); j++) {
            ArrayList<HouseListBean> mBeans = mNameBeanMap.get(mDatas.get(j).propertyName);
            if (mBeans == null) {
                mBeans = new ArrayList<HouseListBean>();
                mNames.add(mDatas.get(j).propertyName);
            }
            mBeans.add(mDatas.get(j));
            mNameBeanMap.put(mDatas.get(j).propertyName, mBeans);
        }

        for (int i = 0; i < mNames.size(); i++) {
            View inflate = UIUtils.inflateView(R.layout.overitem_1);
            TextView tv = (TextView) inflate.findViewById(R.id.name);
            tv.setText(mNames.get(i));
            TextView tvNum = (TextView) inflate.findViewById(R.id.num);
            ArrayList<HouseListBean> mBeans = mNameBeanMap.get(mNames.get(i));
            // Shows the group size, e.g. three houses with the same propertyName give "(3)".
            tvNum.setText("(" + mBeans.size() + ")");
            // 定义Maker坐标点
            LatLng point = new LatLng(mBeans.get(0).latitude, mBeans.get(0).longitude);
            Bitmap bitmap = getViewBitmap(inflate);

            // The title is the property name, and onMarkerClick uses it to look the group up
            // again.
            MarkerOptions option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(mNames.get(i));
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * Renders a view that was never attached to a window into a bitmap for use as a marker icon.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        // UNSPECIFIED lets the view take its natural size, and layout must run before the drawing
        // cache is built, or its size would be zero.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;
    }

    private void initListener() {
        mBack.setOnClickListener(this);
        adapter = new MapPinAdapter(this);
        mGridView.setAdapter(adapter);
        mBaiduMap.setOnMarkerClickListener(this);
        mGridView.setOnItemClickListener(this);
        mMapContainer.setOnClickListener(this);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Keeps cenpt on wherever the map last settled, so later searches and cancel use the
        // current view.
        cenpt = mapStatus.target;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_map_container:
                cancel();
                break;
            default:
                break;
        }
    }

    public final void search(String key) {
        mPoiSearch.searchInCity(new PoiCitySearchOption().city(CITYNAME).keyword(key));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Place markers from onGetPoiResult all carry the title "poi"; any other title is a
        // community name.
        if ("poi".equals(marker.getTitle())) {
            if (marker.getZIndex() != 100) {
                Button button = new Button(getApplicationContext());
                button.setBackgroundColor(getResources().getColor(R.color.white));
                // The z-index was set to the POI's index in onGetPoiResult, so it selects that
                // entry in mPoiInfos.
                button.setText(mPoiInfos.get(marker.getZIndex()).name);
                button.setTextSize(14);
                button.setTextColor(getResources().getColor(R.color.black));

                LatLng ll = marker.getPosition();
                // The info window is drawn 100 pixels above the marker's position.
                InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -100, null);
                mBaiduMap.showInfoWindow(mInfoWindow);
            }
        } else {
            LatLng latLng = marker.getPosition();
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).build());
            mBaiduMap.animateMapStatus(u);
            String name = marker.getTitle();
            ArrayList<HouseListBean> mBeans = mNameBeanMap.get(name);
            // A title with no matching group leaves the list hidden; the map still pans.
            if (mBeans == null || mBeans.size() <= 0)
                return false;
            Bundle bundle = new Bundle();
            bundle.putString("map_second_community_name", name);
            bundle.putSerializable("beans", mBeans);
            mHouseList.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.GONE);
            // The fragment gets the community name and its houses while the list replaces the
            // title bar.
            mFragment.refresh(bundle);
        }
        return false;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        mBaiduMap.hideInfoWindow();
        // The same position picks the highlighted item, the icon from the typed array and the
        // keyword from mTexts, so the two resource arrays must line up with the grid.
        adapter.setSelectedIndex(position);
        // Stored for onGetPoiResult, which runs later when the search result arrives.
        mResourceId = mTypedArray.getResourceId(position, 0);
        String key = mTexts[position];
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword(key);
        // Searches around cenpt, the centre the map last settled on, within 2000 m, first page
        // only, at most 10 results.
        poiNearbySearchOption.location(cenpt);
        poiNearbySearchOption.pageNum(0);
        poiNearbySearchOption.pageCapacity(10);
        poiNearbySearchOption.radius(2000);
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult detailResult) {
        if (detailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            UIUtils.showToast("抱歉，未找到结果");
        } else {
            UIUtils.showToast(detailResult.getName() + ": " + detailResult.getAddress());
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Earlier place markers are removed before the result is checked, so a failed or empty
        // search also clears them.
        if (mMarkers != null && mMarkers.size() > 0) {
            for (Marker marker : mMarkers) {
                marker.remove();
            }
            mMarkers.clear();
        }

        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            UIUtils.showToast("未找到结果");
            return;
        }

        // Errors other than not found add no markers and show no message.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (mMarkers == null) {
                mMarkers = new ArrayList<Marker>();
            }
            mPoiInfos = poiResult.getAllPoi();
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(mResourceId);
            for (int i = 0; i < mPoiInfos.size(); i++) {
                // zIndex(i) records the index into mPoiInfos that onMarkerClick reads back, and
                // the "poi" title marks this as a place marker.
                MarkerOptions markerOptions = new MarkerOptions().position(mPoiInfos.get(i).location).icon(bitmap).zIndex(i).title("poi");
                Marker marker = (Marker) (mBaiduMap.addOverlay(markerOptions));
                mMarkers.add(marker);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView's lifecycle calls are forwarded here and in onResume and onPause, and the
        // search object is released with the activity.
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

}
