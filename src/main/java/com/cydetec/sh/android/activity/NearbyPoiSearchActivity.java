/*
 * Shows a map centred on a destination passed in through the Intent, lets the user pick a category
 * from a grid of pins to search for places around that destination, draws one marker per result,
 * and opens navigation from the user's own position. onCreate must run initViews,
 * readIntentExtras, initMap and initMapListeners in that order, because the map goes into a
 * container found by initViews and its listeners need the map built by initMap. Location tracking
 * starts only after the map reports it has loaded. The navigation button in the title bar stays
 * hidden until the first location fix fills currentLocation and currentAddress. Search results
 * arrive in onGetPoiResult, which keeps poiInfos and poiMarkers in step so a marker's z-index can
 * find its place.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dev.framework.util.ResourceUtil;
import com.dev.framework.util.SystemUtil;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.map.MapPinAdapter;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.ImageUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NearbyPoiSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, BaiduMap.OnMarkerClickListener, OnGetPoiSearchResultListener {
	public static final String EXTRA_BIZCIRCLE_NAME = "bizcircle_name";
	public static final String EXTRA_BAIDU_LONGITUDE = "baidu_lo";
	public static final String EXTRA_BAIDU_LATITUDE = "baidu_la";

	MapView mapView;
	private LinearLayout mapContainer;
	private GridView pinGridView;
	private double longitude; //查询经度
	private double latitude; // 查询纬度
	private String bizcircleName; //商圈名称
	private BaiduMap baiduMap;
	private String[] pinTexts;
	private TypedArray pinIcons;
	private int[] pinIconResIds;
	private MapPinAdapter pinAdapter;

	private PoiSearch poiSearch;

	private final String cityName = "上海";

	private LatLng destination;

	/**
	 * Places from the latest successful search; a marker's z-index is its position in this list,
	 * which onMarkerClick relies on.
	 */
	private List<PoiInfo> poiInfos;

	/**
	 * Markers drawn for the latest search; created on the first successful result and emptied
	 * before each new result is handled.
	 */
	private List<Marker> poiMarkers;

	private LocationClient locationClient;

	private LatLng currentLocation;
	private String currentAddress;

	/**
	 * Drawable resource id of the pin chosen in the grid; onItemClick sets it before starting a
	 * search so onGetPoiResult draws the results with that icon.
	 */
	private int selectedPinIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		readIntentExtras();
		initMap();
		initMapListeners();
	}

	@Override
	protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
		defaultTitleBarStyle.setTitleTextView(getString(R.string.house_nearby_title_center));
		defaultTitleBarStyle.setRightTextView(getString(R.string.house_nearby_title_nav));
	}

	private void initViews() {
		setContentView(R.layout.activity_poisearch);
		// Navigation stays hidden until the location listener receives its first fix.
		defaultTitleBarStyle.setRightTextViewVisible(View.GONE);
		LinearLayout llFunctionContainer = (LinearLayout) findViewById(R.id.ll_function_container);
		// Inflates the pin grid layout into the function container before the grid view is looked
		// up.
		View.inflate(AppApplication.getContext(), R.layout.activity_second_hand_map_item, llFunctionContainer);
		mapContainer = (LinearLayout) findViewById(R.id.ll_map_container);
		pinGridView = (GridView) findViewById(R.id.user_list);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// Missing coordinates default to 0, giving a destination at latitude 0, longitude 0.
		longitude = intent.getDoubleExtra(EXTRA_BAIDU_LONGITUDE, 0);
		latitude = intent.getDoubleExtra(EXTRA_BAIDU_LATITUDE, 0);
		destination = new LatLng(latitude, longitude);
		bizcircleName = intent.getStringExtra(EXTRA_BIZCIRCLE_NAME);
		// Icon ids and search keywords are parallel arrays indexed by grid position, so both need
		// an entry for every item the adapter shows.
		pinIconResIds = ResourceUtil.getResourceIdArray(getResources(), R.array.pin_icon_in_map_resid_array_sh);
		pinTexts = getResources().getStringArray(R.array.map_pin_text_array);
	}

	private void initMapListeners() {
		pinAdapter = new MapPinAdapter(this);
		pinGridView.setAdapter(pinAdapter);
		baiduMap.setOnMarkerClickListener(this);
		baiduMap.setOnMapLoadedCallback(mapLoadedCallback);
		pinGridView.setOnItemClickListener(this);
	}

	/**
	 * Set once the map has loaded; onDestroy uses it to tell whether startLocation has created
	 * locationClient.
	 */
	boolean mapLoaded = false;
	BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {

		@Override
		public void onMapLoaded() {
			mapLoaded = true;
			// Centres on the destination at zoom 15.5 and marks it with the my-location icon; this
			// marker has no "poi" title, so onMarkerClick ignores it.
			MapStatus mapStatus = new MapStatus.Builder().target(destination).zoom(15.5f).build();
			MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
			BitmapDescriptor descriptor = createPinIcon(R.drawable.icon_mylocation);
			MarkerOptions options = new MarkerOptions().position(destination).icon(descriptor);
			baiduMap.addOverlay(options);
			baiduMap.setMapStatus(update);
			// Called only from here, so locationClient exists only when mapLoaded is true.
			startLocation();
		}
	};

	private BitmapDescriptor createPinIcon(int pinIcon) {
		// Decodes the drawable resource to a bitmap through ImageUtils and wraps it for use as a
		// marker icon.
		return BitmapDescriptorFactory.fromBitmap(ImageUtils.getBitmap(AppApplication.getContext(), pinIcon));
	}

	private void initMap() {
		BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
		baiduMapOptions.overlookingGesturesEnabled(false);
		baiduMapOptions.rotateGesturesEnabled(false);
		mapView = new MapView(this, baiduMapOptions);
		baiduMap = mapView.getMap();
		mapView.setClickable(true);
		baiduMap.setMyLocationEnabled(true);
		// 移除地图自带的子视图
		mapView.removeViewAt(1);
		mapView.removeViewAt(2);

		mapView.showZoomControls(false);
		mapContainer.addView(mapView);
		// One search object serves both nearby and city searches, and all results arrive through
		// this activity's listener methods.
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
	}

	/**
	 * 自己所在位置
	 */
	private void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		baiduMap.setMyLocationEnabled(true);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		// Requests a new fix every 5000 ms, so currentLocation and currentAddress are overwritten
		// with each fix.
		option.setScanSpan(5000);
		option.setOpenGps(true);
		option.setIsNeedLocationPoiList(true);
		//设置GPS仿真的开关
		option.setEnableSimulateGps(true);
		option.setIsNeedAddress(true);
		option.SetIgnoreCacheException(true);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				VdsAgent.onReceiveLocation(this, bdLocation);
				double latitude1 = bdLocation.getLatitude();
				double longitude1 = bdLocation.getLongitude();
				currentLocation = new LatLng(latitude1, longitude1);
				currentAddress = bdLocation.getAddrStr();
				// Showing the button only after a fix keeps onRightClick from running before
				// currentLocation is set.
				defaultTitleBarStyle.setRightTextViewVisible(View.VISIBLE);
			}
		});
	}

	@Override
	public void onRightClick(View view) {
		locationClient.start();

		startNavigation();
	}

	/**
	 * 唤起百度地图相应导航
	 */
	public void startNavigation() {
		// Devices matched by isSpecialDevice get the web navigation instead of the installed map
		// app.
		if (isSpecialDevice()) { // 特殊设备
			openWebNavigation();
		} else {
			NaviParaOption option = new NaviParaOption().startPoint(currentLocation).endPoint(destination).startName(currentAddress).endName(bizcircleName);

			try {
				// If the installed map app cannot navigate, the exception is caught and the user
				// sees a toast instead.
				BaiduMapNavigation.openBaiduMapNavi(option, this);
			} catch (BaiduMapAppNotSupportNaviException e) {
				e.printStackTrace();
				UIUtils.showToast("您手机安装的百度app不支持导航功能");
			}
		}
	}

	/**
	 * 是否是特殊设备
	 */
	private boolean isSpecialDevice() {
		// Exact match of the device model against one fixed model string; any other model, or a
		// null one, gives false.
		return "HUAWEI NXT-AL10".equals(SystemUtil.getDeviceModel());
	}

	/**
	 * 唤起web导航
	 */
	public void openWebNavigation() {
		NaviParaOption option = new NaviParaOption().startPoint(currentLocation).endPoint(destination).startName(currentAddress).endName(bizcircleName);
		BaiduMapNavigation.openWebBaiduMapNavi(option, this);
	}

	/**
	 * 根据接收的关键字从当前的城市搜索
	 */
	public final void searchPoiInCity(String keyword) {
		// Searches by keyword within the fixed cityName instead of around the destination; results
		// come back through onGetPoiResult just like nearby searches.
		PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption().city(cityName).keyword(keyword);
		poiSearch.searchInCity(poiCitySearchOption);
	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// Old markers are removed before the result is checked, so even a failed search clears the
		// previous pins.
		if (poiMarkers != null && poiMarkers.size() > 0) {
			for (Marker marker : poiMarkers) {
				marker.remove();
			}
			poiMarkers.clear();
		}

		// A null or not-found result shows a toast; any other error code neither shows a toast nor
		// draws markers.
		if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			UIUtils.showToast("未找到结果");
		} else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
			if (poiMarkers == null) {
				poiMarkers = new ArrayList<>();
			}
			// Example: 10 results give markers with z-index 0 to 9, matching positions 0 to 9 in
			// poiInfos; all of them share one icon descriptor.
			poiInfos = poiResult.getAllPoi();
			BitmapDescriptor descriptor = createPinIcon(selectedPinIcon);
			for (int i = 0; i < poiInfos.size(); i++) {
				LatLng location = poiInfos.get(i).location;
				// The "poi" title separates search markers from the destination marker.
				MarkerOptions markerOptions = new MarkerOptions().position(location).icon(descriptor).zIndex(i).title("poi");
				Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
				poiMarkers.add(marker);
			}
		}

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
		// Only NO_ERROR shows the place's name and address, as a toast.
		if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
			UIUtils.showToast("抱歉，未找到结果");
		} else {
			UIUtils.showToast(poiDetailResult.getName() + ": " + poiDetailResult.getAddress());
		}
	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		if ("poi".equals(marker.getTitle())) {

			// Markers with z-index 100 get no info window; nearby searches ask for 10 places per
			// page, so their markers use 0 to 9.
			if (marker.getZIndex() != 100) {
				Button button = new Button(AppApplication.getContext());

				button.setBackgroundColor(getResources().getColor(R.color.white));
				// Finds the tapped place through the z-index set in onGetPoiResult.
				PoiInfo poi = poiInfos.get(marker.getZIndex());
				button.setText(poi.name);
				button.setTextSize(14);
				button.setTextColor(getResources().getColor(R.color.black));
				LatLng ll = marker.getPosition();

				// Renders the button as a bitmap and shows it at the marker's position with a
				// vertical offset of -100.
				InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -100, null);
				baiduMap.showInfoWindow(mInfoWindow);
			}

		}

		return false;
	}

	@Instrumented
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// Hides the info window of the previous result before its markers are replaced.
		baiduMap.hideInfoWindow(); // 隐藏apoi信息的infoWindow
		pinAdapter.setSelectedIndex(position);
		// The icon must be chosen before the search, since onGetPoiResult reads selectedPinIcon
		// when drawing.
		selectedPinIcon = pinIconResIds[position];
		String pinText = pinTexts[position];
		// 1、准备好要搜索的关键字关键字
		// 附近搜索
		PoiNearbySearchOption option = new PoiNearbySearchOption();
		option.keyword(pinText);
		// Searches around the destination, not the user's position: the first page of up to 10
		// places within 3000 m, using the pin's text as keyword.
		option.location(destination);
		option.pageNum(0);
		option.pageCapacity(10);
		option.radius(3000);
		poiSearch.searchNearby(option);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// locationClient exists only if onMapLoaded ran startLocation, so it is stopped only then.
		if (mapLoaded) {
			locationClient.stop();
			baiduMap.setMyLocationEnabled(false);
		}
		mapView.onDestroy();
		mapView = null;
		// The listener is cleared before the search is destroyed, so no result callback reaches
		// the finished activity.
		poiSearch.setOnGetPoiSearchResultListener(null);
		poiSearch.destroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView has no lifecycle of its own; onResume and onPause forward the activity's state
		// to it.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void finish() {
		super.finish();
	}
}
