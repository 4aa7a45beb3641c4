/*
 * Wraps a MapView and its BaiduMap in one object and translates the map's callbacks into the app's
 * own listener types, Coordinate, LJMapStatus and LJMapPoi. Markers added through it are kept in a
 * map by id, so they can be looked up later. The caller forwards lifecycle calls through
 * resumeMap, pauseMap and destroy. Locating works in rounds: startLocating registers one location
 * listener and starts the client. Each fix updates the my-location layer, may center the map, is
 * stored on the application and passed to locationListener, and then the client is stopped.
 * locateCurrentPosition starts the next round, so setLocationListener must be called before the
 * first fix arrives.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.torneza.android.MyApplication;
import com.torneza.android.map.listener.OnLJGetBusLineResultListener;
import com.torneza.android.map.listener.OnLJLocationListener;
import com.torneza.android.map.listener.OnLJMapClickListener;
import com.torneza.android.map.listener.OnLJMapLoadedCallback;
import com.torneza.android.map.listener.OnLJMapStatusChangeListener;
import com.torneza.android.map.listener.OnLJMarkerClickListener;
import com.torneza.android.map.model.LJMapPoi;
import com.torneza.android.map.model.LJMapStatus;
import com.torneza.android.map.model.LJMarker;
import com.torneza.android.map.util.BusLineOverlay;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.util.LocationDialogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 地图封装类
 * 
 */
public class LJMapView {
	Context context;
	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;
	/**
	 * Keyed by LJMarker id; filled by addMarkersWithAnchor and emptied together with the map in
	 * replaceMarkers.
	 */
	private HashMap<String, Marker> markerMap;
	OnLJLocationListener locationListener;
	private static final int ANIMATE_DURATION = 200;
	/**
	 * Lets the location-error dialog show at most once, until the setter below resets it.
	 */
	boolean locationErrorShown = false;
	/** Whether each location fix also moves the map to it. */
	boolean followLocation = true;
	/** startLocating registers the listener once; later locates restart the client. */
	boolean locatingStarted = false;

	/**
	 * mapView and baiduMap are created together here; destroy later nulls only mapView, which is
	 * what isDestroyed picks up.
	 */
	public LJMapView(Context context) {
		// 地图设置
		BaiduMapOptions options = new BaiduMapOptions()
				.compassEnabled(false)
				// 不显示指南针
				.scaleControlEnabled(false)
				// 不显示比例尺
				.zoomControlsEnabled(false)
				// 不显示Zoom按钮
				.overlookingGesturesEnabled(false)
				// 不支持俯视
				.rotateGesturesEnabled(false);
		// 不支持旋转;

		mapView = new MapView(context, options);
		baiduMap = mapView.getMap();
		locationClient = new LocationClient(context);
		markerMap = new HashMap<String, Marker>();
		this.context = context;
	}

	public void setLocationErrorShown(boolean locationErrorShown) {
		this.locationErrorShown = locationErrorShown;
	}

	/**
	 * 获取地图左边界
	 */
	public final int getMapLeft() {
		return mapView.getLeft();
	}

	/**
	 * 获取地图右边界
	 */
	public final int getMapRight() {
		return mapView.getRight();
	}

	/**
	 * 获取地图上边界
	 */
	public final int getMapTop() {
		return mapView.getTop();
	}

	/**
	 * 获取地图下边界
	 */
	public final int getMapBottom() {
		return mapView.getBottom();
	}

	/**
	 * 获取地图View
	 */
	public ViewGroup getMapView() {
		return mapView;
	}

	/**
	 * 获取BaiduMap
     */
	public BaiduMap getBaiduMap() {
		return baiduMap;
	}

	/**
	 * 获取当前缩放等级
	 */
	public float getZoom() {
		// Falls back to 0 when there is no BaiduMap.
		return baiduMap != null ? baiduMap.getMapStatus().zoom : 0;
	}

	/**
	 * 获取地图中点坐标
	 */
	public Coordinate getCenterCoordinate() {
		LatLng latLng = baiduMap.getMapStatus().target;
		// The center is only reported once location data has been set on the map; before the first
		// fix this returns (0, 0) whatever the map shows.
		return baiduMap.getLocationData() != null ? new Coordinate(
				latLng.latitude, latLng.longitude) : new Coordinate(0, 0);
	}

	/**
	 * 获取自身坐标
	 */
	public Coordinate getMyLocationCoordinate() {
		// null until a location fix has been set on the map.
		return baiduMap.getLocationData() != null ? new Coordinate(baiduMap
				.getLocationData().latitude, baiduMap.getLocationData().longitude)
				: null;
	}

	/**
	 * 替换Marker
	 */
	@SuppressWarnings("deprecation")
	public void replaceMarkers(List<LJMarker> ljMarkers) {
		// When the list has no markers, nothing is cleared. Otherwise every overlay is removed,
		// including bus lines and station markers, not only the tracked markers.
		if (CollectionUtils.isNotEmpty(ljMarkers)) {
			baiduMap.clear();
			markerMap.clear();
			addMarkers(ljMarkers);
		}
	}

	/**
	 * 添加Marker
	 */
	public void addMarkers(List<LJMarker> ljMarkers) {
		addMarkersWithAnchor(ljMarkers, 0.5f);
	}

	/**
	 * 添加一个气球view
	 */
	@SuppressWarnings("deprecation")
	public void addMarkersWithAnchor(List<LJMarker> markers, float anchorY) {
		if (CollectionUtils.isNotEmpty(markers)) {
			// The z-index goes up only for markers actually added, so later markers draw above
			// earlier ones. With three markers where the second has no view, the z-indexes are 0
			// and 1.
			int zIndex = 0;
			for (LJMarker marker : markers) {
				BitmapDescriptor us = BitmapDescriptorFactory.fromView(marker.getView());
				if (marker.getView() != null && us != null) {
					// anchor x 0.5 centers the icon horizontally on the point; anchorY 0.5 from
					// addMarkers centers it vertically, while 1.0 would put the icon's bottom edge
					// on the point. The id is also stored as the marker title.
					MarkerOptions options = new MarkerOptions().icon(us).position(marker.getBaiduPos()).anchor(0.5f, anchorY)
                            .zIndex(zIndex).animateType(MarkerOptions.MarkerAnimateType.grow).title(marker.getId());
					Marker addedMarker = (Marker) baiduMap.addOverlay(options);
					// With a duplicate id, the new marker replaces the old one in the map; the old
					// marker stays drawn but can no longer be found through getMarker.
					markerMap.put(marker.getId(), addedMarker);
					zIndex++;
				}
			}
		}
	}

	public Marker getMarker(String markerId) {
		// Returns null for an unknown id or while no markers are tracked.
		return markerMap != null && markerMap.size() > 0
				&& markerMap.containsKey(markerId) ? markerMap.get(markerId)
				: null;
	}

	/**
	 * View转成BitmapDescriptor
	 */
	public BitmapDescriptor toBitmapDescriptor(View view) {
		BitmapDescriptor bitmapDescriptor = null;
		bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
		return bitmapDescriptor;
	}

	/**
	 * 获取地图投影变换对象
	 */
	public final Projection getProjection2() {
		return mapView.getMap().getProjection();
	}

	private BaiduMap.OnMarkerClickListener registeredMarkerClickListener;

	OnLJMarkerClickListener markerClickListener;

	public final void setMarkerClickListener(OnLJMarkerClickListener listener) {
		markerClickListener = listener;

		// The same handler object is registered every time, so it is removed first to avoid
		// registering it twice.
		if (registeredMarkerClickListener != null) {
			baiduMap.removeMarkerClickListener(registeredMarkerClickListener);
		}

		baiduMap.setOnMarkerClickListener(markerClickHandler);

		registeredMarkerClickListener = markerClickHandler;
	}

    /**
     * listener 触发handler
     */
	BaiduMap.OnMarkerClickListener markerClickHandler = new BaiduMap.OnMarkerClickListener() {
		@Override
		public boolean onMarkerClick(Marker marker) {
			Coordinate coordinate = new Coordinate(marker.getPosition().latitude, marker.getPosition().longitude);
			if (markerClickListener != null) {
				return markerClickListener.onMarkerClick(marker, coordinate);
			}
			return false;
		}
	};

	/**
	 * 地图加载完成 注册listener
	 */
	public final void setMapLoadedCallback(final OnLJMapLoadedCallback callback) {
		baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				// callback is invoked without a null check, so a non-null callback is required.
				callback.onMapLoaded();
			}
		});
	}

	/**
	 * 地图状态变化回调
	 */
	public final void setMapStatusChangeListener(final OnLJMapStatusChangeListener listener) {
		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
				// Each status callback wraps the map status in a new LJMapStatus before passing it
				// on.
				listener.onMapStatusChangeStart(new LJMapStatus(mapStatus));
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
				listener.onMapStatusChange(new LJMapStatus(mapStatus));
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				listener.onMapStatusChangeFinish(new LJMapStatus(mapStatus));
			}
		});
	}

	/**
	 * 地图点击回调
	 */
	public void setMapClickListener(final OnLJMapClickListener listener) {
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				Coordinate coordinate = new Coordinate(latLng.latitude, latLng.longitude);
				listener.onMapClick(coordinate);
			}
			
			@Override
			public boolean onMapPoiClick(MapPoi poi) {
				// The POI is copied into an LJMapPoi, and the listener's boolean result is
				// returned to the map unchanged.
				LJMapPoi ljMapPoi = new LJMapPoi();
				ljMapPoi.setUid(poi.getUid());
				ljMapPoi.setName(poi.getName());
				ljMapPoi.setCoordinate(new Coordinate(poi.getPosition().latitude, poi.getPosition().longitude));
				return listener.onPoiClick(ljMapPoi);
			}
		});
	}

	/**
	 * 获取公交线路搜索
	 */
	public BusLineSearch createBusLineSearch(
			final OnLJGetBusLineResultListener listener) {
		// Each call makes a new search; the caller keeps it and passes it to searchBusLine.
		BusLineSearch search = BusLineSearch.newInstance();
		search.setOnGetBusLineSearchResultListener(new OnGetBusLineSearchResultListener() {

					@Override
					public void onGetBusLineResult(
							BusLineResult result) {
						listener.onGetBusLineResult(result);
					}
				});
		return search;
	}

	/**
	 * 公交线路搜索
	 */
	public void searchBusLine(BusLineSearch search, String city, String lineId) {
		// A null search or an empty city or line id makes this a silent no-op.
		if (search != null && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(lineId)) {
			search.searchBusLine(new BusLineSearchOption().city(city)
					.uid(lineId));
		}
	}

	/**
	 * 设置定位listener
	 */
	public void setLocationListener(OnLJLocationListener listener) {
		this.locationListener = listener;
	}

	/**
	 * 自定位
	 */
	public void startLocating() {
		// Set first, so that locateCurrentPosition restarts the client later instead of
		// registering a second listener.
		locatingStarted = true;
		baiduMap.setMyLocationEnabled(true);
		locationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				// Type 167 shows the dialog once but does not return, so the fix is still stored,
				// set on the map and passed to the listener.
				if(location != null && location.getLocType() == 167 && !locationErrorShown) { // Error
					LocationDialogUtil.showLocationDialog(context);
					locationErrorShown = true;
				}
				
				if (location == null || mapView == null) {
					return;
				}
				
				// The fix is stored application-wide before the map is updated.
				MyApplication.getInstance().setLocation(location);

				// The heading is fixed at 100 rather than taken from the fix.
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius()).direction(100)
						.latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				// A failed fix (167) has no position to move to.
				if (followLocation && location.getLocType() != 167) {
					baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
				}
				// locationListener is used without a null check, so it must be set before locating
				// starts.
				locationListener.onLocationChanged(new Coordinate(location
						.getLatitude(), location.getLongitude()));
				
				// Stops the client after each handled fix, so the 1000 ms scan span does not keep
				// it reporting; restartLocating starts the next round.
				locationClient.stop();
			}
		});
		LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设为bd09ll;
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * 地图动画到指定点，级别(android默认200ms)
	 */
	public void animateToCoordinate(Coordinate coordinate, float level) {
		// Uses the 200 ms default duration.
		animateToCoordinateWithDuration(coordinate, level,
				ANIMATE_DURATION);
	}
	
	/**
	 * 地图动画到指定点，级别(android默认200ms)
	 */
	public void animateToLatLng(LatLng latLng, float level) {
		animateToLatLngWithDuration(latLng, level, ANIMATE_DURATION);
	}

	/**
	 * 地图动画到指定点，级别，时间(android)
	 */
	public void animateToCoordinateWithDuration(Coordinate coordinate, float level, int duration) {
		LatLng latlng = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
		animateToLatLngWithDuration(latlng, level, duration);
	}
	
	/**
	 * 地图动画到指定点，级别，时间(android)
	 */
	public void animateToLatLngWithDuration(LatLng latlng, float level, int duration) {
		// 地图动画
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
				latlng, level);

		// Moves to the target and applies the zoom level in one animated update.
		baiduMap.animateMapStatus(mapStatusUpdate, duration);
	}
	
	/**
	 * 将busline画到地图上
	 */
	public void showBusLine(BusLineResult result, BusLineOverlay overlay) {
		if (result != null && overlay != null) {
			// Removes the previous line first, so repeated calls show one line instead of stacking
			// them.
			overlay.removeOverlays();
			overlay.setBusLineResult(result);
			overlay.showOverlays();
		}
	}
	
	/**
	 * add marker to basemap
	 */
	public void addBusLineOverlays(BusLineResult result, BusLineOverlay overlay, Context context) {
		if (result != null && overlay != null) {
			// Station markers go straight onto the map and are not kept in markerMap; only clear
			// or replaceMarkers removes them.
			for (OverlayOptions options : overlay
					.createStationMarkers(context, result)) {
				baiduMap.addOverlay(options);
			}
		}
	}
	
	/**
	 * 删除所有覆盖物
	 */
	public void clear() {
		baiduMap.clear();
	}

	public void destroy() {
		// Stops locating and the location layer first, then destroys the view once. resumeMap and
		// pauseMap must not be called afterwards, since mapView is null from then on.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
	}

	/**
	 * baiduMap是否已经销毁 
	 */
	public boolean isDestroyed() {
		return baiduMap == null || mapView == null;
	}
	
	public void resumeMap() {
		mapView.onResume();
	}
	
	public void pauseMap() {
		mapView.onPause();
	}

	/**
	 * 地图移到指定点和级别(无动画)
	 */
	public void setCenter(Coordinate coordinate, int level) {
		// Jumps without animation, and the level here is a whole number.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()), level));
	}

	/**
	 * 定位到当前位置, following the fix
	 */
	public void locateCurrentPosition() {
		// Turns following back on, so the next fix centers the map.
		followLocation = true;
		if (locatingStarted) {
			restartLocating();
		} else {
			startLocating();
		}
	}

	/**
	 * Pass false to keep updating the location dot without moving the map.
	 */
	public void setFollowLocation(boolean followLocation) {
		this.followLocation = followLocation;
	}
	
	/**
	 * 重新开始定位
	 */
	public void restartLocating(){
		// Reuses the listener and options that startLocating registered, so startLocating must
		// have run first.
		locationClient.start();
	}
}
