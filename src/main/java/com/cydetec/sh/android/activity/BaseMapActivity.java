package com.cydetec.sh.android.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cydetec.sh.android.bean.NearListBean;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;
import com.framework.component.map.MapController;
import com.framework.component.map.MarkerData;
import com.framework.component.map.contract.BaseMapDataContract;
import com.framework.component.util.CitySwitchTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the map house search: the map, its markers, the level shown (district, plate or
 * community), the search conditions, the "nearby" box, the place search and the user's location.
 * The subclass lays out the screen in initView() and names its data in getMapDataQuery().
 */
public abstract class BaseMapActivity extends BaseActivityForTheme implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMapLoadedCallback, OnGetPoiSearchResultListener {

    /** The levels of the map: districts, plates, communities. */
    public static final String DISTRICT = "district";
    public static final String PLATE = "plate";
    public static final String VILLAGE = "village";

    /** The level shown now. */
    public String AREA = DISTRICT;

    protected MapView mMapView;
    protected BaiduMap mBaiduMap;
    protected MapController mapController;
    protected LocationClient mLocationClient;
    protected PoiSearch mPoiSearch;
    protected List<PoiInfo> mPoiInfos = new ArrayList<PoiInfo>();
    protected int oldNearbyPoiPosition;
    private BDLocationListener mLocationListener;

    /** The markers on the map and their data by title. */
    protected List<Marker> mMarkers = new ArrayList<Marker>();
    protected HashMap<String, MarkerData> map = new HashMap<String, MarkerData>();

    /** The filter conditions of the search (key -> code). */
    protected HashMap<String, String> conditionMap = new HashMap<String, String>();
    protected String chooseDistrictSpelling = "";
    protected String choosePlateSpelling = "";
    protected double chooseMinLat, chooseMaxLat, chooseMinLng, chooseMaxLng;

    /** The "nearby" box, used instead of the map's bounds while isQueryNear(). */
    protected NearListBean nearListBean = new NearListBean();
    protected double near_minlat, near_maxlat, near_minlng, near_maxlng;
    private boolean queryNear;

    protected float mZoomSize;
    /** The centre of the current city. */
    protected LatLng shCenpt;
    protected ImageView mClear;

    /** The user's location, or the failure to find it. */
    public abstract static class LocationCallBack {
        public abstract void locationed(BDLocation loc);

        public abstract void error();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapController = new MapController(this);
        mapController.setDataContract(getMapDataQuery());
        mMapView = new MapView(this);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setOnMapLoadedCallback(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        initView();
    }

    /** Lays out the screen (mMapView goes into it). */
    protected abstract void initView();

    /** The map data the screen shows. */
    public abstract BaseMapDataContract getMapDataQuery();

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

    @Override
    protected void onDestroy() {
        if (mLocationClient != null && mLocationClient.isStarted()) mLocationClient.stop();
        mPoiSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        onMapLoadComplete();
    }

    /** The map is ready: the subclass loads its first data. */
    public void onMapLoadComplete() {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        mZoomSize = mapStatus.zoom;
    }

    /** The level for the zoom: districts when far out, communities when near. */
    public String getCurLevel() {
        return mapController.getConfig().getRegionType(mBaiduMap.getMapStatus().zoom, CitySwitchTool.getCityCode());
    }

    /** Centres the map on the current city. */
    protected void init() {
        double[] center = mapController.getConfig().getCityCenter(CitySwitchTool.getCityCode());
        shCenpt = new LatLng(center[0], center[1]);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(shCenpt));
    }

    /** Puts the visible area and the zoom into the search conditions; returns the zoom. */
    protected float initParam() {
        mZoomSize = mBaiduMap.getMapStatus().zoom;
        MapSearchSecondHouseController c = MapSearchSecondHouseController.getInstance();
        c.param.minLatitude = getMinLatitude();
        c.param.maxLatitude = getMaxLatitude();
        c.param.minLongitude = getMinLongitude();
        c.param.maxLongitude = getMaxLongitude();
        return mZoomSize;
    }

    public double getMinLatitude() {
        return mBaiduMap.getMapStatus().bound.southwest.latitude;
    }

    public double getMaxLatitude() {
        return mBaiduMap.getMapStatus().bound.northeast.latitude;
    }

    public double getMinLongitude() {
        return mBaiduMap.getMapStatus().bound.southwest.longitude;
    }

    public double getMaxLongitude() {
        return mBaiduMap.getMapStatus().bound.northeast.longitude;
    }

    public LatLng getCenterLatLng() {
        return mBaiduMap.getMapStatus().target;
    }

    /** Searches within the box instead of the visible area (or stops doing so). */
    public void setIsQueryNear(boolean near, double minLat, double maxLat, double minLng, double maxLng) {
        queryNear = near;
        near_minlat = minLat;
        near_maxlat = maxLat;
        near_minlng = minLng;
        near_maxlng = maxLng;
    }

    public boolean isQueryNear() {
        return queryNear;
    }

    /** Removes the markers from the map. */
    protected void clearMarker() {
        for (Marker m : mMarkers) m.remove();
        mMarkers.clear();
    }

    /** Keeps the marker data by name, for the marker clicks. */
    protected void initDataView(ArrayList<MarkerData> data) {
        map.clear();
        if (data == null) return;
        for (MarkerData d : data) map.put(d.showName, d);
    }

    /** A filter tab's text, colour and arrow. */
    protected void initFileterText(TextView tv, Object text, int color, Drawable arrow) {
        tv.setText(String.valueOf(text));
        tv.setTextColor(color);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    protected void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Asks for the user's location once. */
    protected void requestLocation(final LocationCallBack callBack) {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);
        }
        if (mLocationListener != null) mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (mLocationClient.isStarted()) mLocationClient.stop();
                if (location != null && location.getLatitude() != 0) callBack.locationed(location);
                else callBack.error();
            }
        };
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.start();
    }
}
