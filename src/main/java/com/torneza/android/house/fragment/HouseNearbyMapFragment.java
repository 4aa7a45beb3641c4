/*
 * Shows a Baidu map centred on the coordinates from the arguments, with a fixed centre marker and
 * a horizontal strip of place categories, each of which runs a nearby keyword search. onCreateView
 * builds the map first and loads the category arrays second. The map-loaded callback then searches
 * the first category, and each tap on the strip searches the tapped one. Results arrive in
 * onGetPoiResult, which removes the previous markers and adds new ones whose z-index doubles as
 * the index into poiInfos, so a marker tap can look up the place name for its label. poiIconResId
 * and selectedPinIndex carry the chosen category from the request to its result callback.
 */
package com.torneza.android.house.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.torneza.android.R;
import com.torneza.android.map.adapter.MapPinTypeListAdapter;
import com.torneza.bean.MapPinType;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.HorizontalListView;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseNearbyMapFragment extends BaseFragment implements AdapterView.OnItemClickListener , BaiduMap.OnMapClickListener,BaiduMap.OnMarkerClickListener, OnGetPoiSearchResultListener {

    private MapView mapView;
    private LatLng centerLatLng;
    private MapStatusUpdate mapStatusUpdate;
    private LinearLayout mapContainer;
    private BaiduMapOptions mapOptions;
    private MapPinTypeListAdapter pinTypeAdapter;
    private String[] pinTypeNames;
    private TypedArray pinIconArray;
    /**
     * Results of the latest successful search; marker z-indexes index into this list, so it must
     * stay in step with poiMarkers.
     */
    private List<PoiInfo> poiInfos;
    /**
     * Markers added for the current results; they are removed from the map and the list is cleared
     * at the start of every result callback.
     */
    private List<Marker> poiMarkers;

    /**
     * Icon for the next batch of result markers, taken from the large icon array at the selected
     * category's position before each search.
     */
    private int poiIconResId;

    //search poi
    private static final int SEARCH_RADIUS = 2000;
    private PoiSearch poiSearch = null;
    private BaiduMap baiduMap = null;


    /**
     * Z-index reserved for the centre marker; result markers get 0 to 9 because a page holds at
     * most 10 results, so onMarkerClick can tell them apart by this value.
     */
    private static final int CENTER_MARKER_Z_INDEX = 100;
    private final float defaultZoom = 15.6f;
    private String[] nearbyNotFoundNames;
    /**
     * Position of the category whose search was last sent, used to pick the not-found message; it
     * stays -1 until the map finishes loading.
     */
    private int selectedPinIndex = -1;

    public HouseNearbyMapFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View parentView = inflater.inflate(R.layout.fragment_house_main_map_layout, container, false);
        mapContainer = (LinearLayout) parentView.findViewById(R.id.ll_mapview);
        // The centre is read before initMap, which centres the camera on it; searchNearby reuses
        // the same field for every search.
        centerLatLng = getCenterLatLng();
        initMap(centerLatLng);
        // -1 for both sizes is MATCH_PARENT, so the map fills its container.
        mapContainer.addView(mapView, -1, -1);
        pinTypeAdapter = new MapPinTypeListAdapter(getActivity());
        // loadPinTypes also fills pinTypeNames, nearbyNotFoundNames and pinIconArray, which the
        // map-loaded callback and onItemClick read later.
        pinTypeAdapter.setItems(loadPinTypes());
        HorizontalListView horizon_list = (HorizontalListView) parentView.findViewById(R.id.lv_map_pintype);
        horizon_list.setListAdapter(pinTypeAdapter);
        horizon_list.setOnItemClickListener(this);
        return parentView;
    }

    private LatLng getCenterLatLng() {
        // A missing key reads as 0.0 from the Bundle, which would centre the map at 0,0; the
        // arguments themselves must be set before the view is created.
        final double latitude = getArguments().getDouble("LATITUDE");
        final double longitude = getArguments().getDouble("LONGITUDE");
        return new LatLng(latitude, longitude);
    }

    /**
     * Asks for the first page of up to 10 places matching the category name within SEARCH_RADIUS
     * of the centre; the answer comes back asynchronously in onGetPoiResult.
     */
    private void searchNearby(String name) {
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword(name);
        poiNearbySearchOption.location(centerLatLng);
        poiNearbySearchOption.pageNum(0);
        poiNearbySearchOption.pageCapacity(10);
        poiNearbySearchOption.radius(SEARCH_RADIUS);
        poiSearch.searchNearby(poiNearbySearchOption);
    }

    /**
     * Builds one strip item per name in map_pin_type_names, paired with the small icon at the same
     * index; the not-found names and large icons are read here too and must follow the same order,
     * since all are looked up by the same position.
     */
    private List<MapPinType> loadPinTypes() {
        List<MapPinType> data = new ArrayList<>();
        pinTypeNames = getResources().getStringArray(R.array.map_pin_type_names);
        nearbyNotFoundNames = UIUtils.getStringArray(R.array.map_nearby_notfound_names);

        final TypedArray pinIconsArray = getResources().obtainTypedArray(R.array.map_pin_type_icons);
        // Kept open for the view's lifetime because each search reads its marker icon from it; it
        // is recycled in onDestroyView.
        pinIconArray = getResources().obtainTypedArray(R.array.map_pin_type_icons_big);
        final int pintypesCount = pinTypeNames.length;
        for (int i = 0; i < pintypesCount; i++) {
            MapPinType mapPinType = new MapPinType();
            mapPinType.typeName = pinTypeNames[i];
            // 0 is the fallback when the array has no resource at this index.
            mapPinType.typeResID = pinIconsArray.getResourceId(i, 0);
            data.add(mapPinType);
        }
        // Only resource ids were copied out, so the small-icon array can be released at once.
        pinIconsArray.recycle();
        return data;
    }

    /**
     * Creates the search client, a map view with compass, scale and zoom controls and overlook and
     * rotate gestures turned off, and the centre marker.
     */
    private void initMap(LatLng centerLatLng) {
        // 初始化搜索模块，注册事件监听
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        mapOptions = new BaiduMapOptions().compassEnabled(false).scaleControlEnabled(false).zoomControlsEnabled(false).overlookingGesturesEnabled(false).rotateGesturesEnabled(false);
        mapView = new MapView(getActivity(), mapOptions);
        mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(centerLatLng, defaultZoom);
        baiduMap = mapView.getMap();
        baiduMap.clear();
        baiduMap.setMapStatus(mapStatusUpdate);

        //center location marker
        final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.community_location_icon_center);
        MarkerOptions markerOptions = new MarkerOptions().position(centerLatLng).icon(bitmapDescriptor).zIndex(CENTER_MARKER_Z_INDEX);
        baiduMap.addOverlay(markerOptions);
        // The first search waits for the map to load; by then onCreateView has run loadPinTypes,
        // which filled the arrays this callback reads.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Selects category 0 the same way onItemClick does, but without marking it in the
                // adapter.
                poiIconResId = pinIconArray.getResourceId(0, 0);
                selectedPinIndex = 0;
                searchNearby(pinTypeNames[0]);
            }
        });
    }

    /**
     * Tears down in order: the map view, then the base cleanup, then the search client and the
     * large icon array held since loadPinTypes.
     */
    @Override
    public void onDestroyView() {
        baiduMap.setMyLocationEnabled(false);
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
        // 释放检索
        poiSearch.destroy();
        pinIconArray.recycle();
    }

    /**
     * Draws one marker per returned place, all sharing one icon descriptor; marker i gets z-index
     * i, so the third place gets 2 and a tap on it reads poiInfos.get(2). The click listeners are
     * registered here, so they are not set before the first successful result.
     */
    private void showPoiMarkers(PoiResult poiResult) {
        if (poiMarkers == null) {
            poiMarkers = new ArrayList<>();
        }
        poiInfos = poiResult.getAllPoi();
        final BitmapDescriptor bitmapDescriptorPoi = BitmapDescriptorFactory.fromResource(poiIconResId);
        for (int i = 0; i < poiInfos.size(); i++) {
            PoiInfo info = poiInfos.get(i);
            MarkerOptions markerOptions = new MarkerOptions().position(info.location).icon(bitmapDescriptorPoi).zIndex(i);
            poiMarkers.add((Marker) baiduMap.addOverlay(markerOptions));
        }
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Old markers are removed before the outcome is checked, so a failed search also leaves
        // the map without the previous category's pins.
        if (poiMarkers != null) {
            if (poiMarkers.size() > 0) {
                for (Marker marker : poiMarkers) {
                    marker.remove();
                }
                poiMarkers.clear();
            }
        }
        // selectedPinIndex, set before the search was sent, picks the not-found name for the
        // category that was searched.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.showToastCenter("附近没有找到" + nearbyNotFoundNames[selectedPinIndex]);
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            showPoiMarkers(poiResult);
            return;
        }
        // For an ambiguous keyword, the suggested cities are joined into one long toast, each
        // followed by a comma; other error codes show no message.
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(getActivity(), strInfo, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Shows the name and address on success, otherwise a generic not-found toast.
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), poiDetailResult.getName() + ": " + poiDetailResult.getAddress(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The centre marker is skipped by its reserved z-index; any other marker's z-index is its
        // position in poiInfos.
        if (marker.getZIndex() != CENTER_MARKER_Z_INDEX) {
            TextView location = new TextView(getActivity());
            location.setBackgroundResource(R.drawable.bg_map_nearby_poi);
            location.setText(poiInfos.get(marker.getZIndex()).name);
            location.setTextSize(14);
            location.setTextColor(getResources().getColor(R.color.common_title_black));

            LatLng ll = marker.getPosition();
            // The name label is rendered into a bitmap and shown at the marker's position, with a
            // vertical offset of -(80 plus the converted 10dp).
            InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(location), ll, -(80 + DensityUtil.dpToPx(10)), null);
            baiduMap.showInfoWindow(infoWindow);
        }
        return false;
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map background closes the open place label.
        baiduMap.hideInfoWindow();
    }

    private void trackClick(final int position){
        DigUploadHelperNewHouse.uploadNewHouseNamed("10048" );
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Closes the old label, marks the tapped category, and sets the icon and index that the
        // coming result callback will use, all before the search is sent.
        baiduMap.hideInfoWindow();
        pinTypeAdapter.setSelectedPosition(position);
        poiIconResId = pinIconArray.getResourceId(position, 0);
        selectedPinIndex = position;
        searchNearby(pinTypeNames[position]);

        trackClick(position);
    }
}
