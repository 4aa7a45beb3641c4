/*
 * Embeds a Baidu map in a fragment and keeps the markers drawn on it in step with what is visible.
 * createView builds the MapController that onContentViewCreated reads for the city's start centre,
 * zoom and zoom limits. When a map gesture or animation finishes, onMapStatusChangeFinish may post
 * a DrawTileMarkerEvent; onEventAsync handles it on an EventBus background thread through
 * cullMarkers, which compares the marker data against the visible bounds. Draw and remove lists
 * then go as messages to the handler, which adds or removes overlays and records them in markerMap
 * by data id. Owner listeners receive map events and can supply marker icons or veto single
 * markers; the markersAllowed flag blocks drawing and clicks until the map loads and while a
 * gesture is running.
 */
package com.framework.component.map;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dev.framework.debug.log.LogUtil;
import com.framework.component.map.contract.BaseMapDataContract;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends BaseFragment implements BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    /********************************************基本地图参数与对象************************************************/
    public MapController mapController;
    /**
     * Sized by initGrid to one cell per 10 by 20 pixels of the map size MapUtil holds.
     */
    int[][] gridIndexes;
    MapView mapView;
    BaiduMap baiduMap;
    TextView levelText;
    View rootView2;
    OnMapStatusEvent mapStatusListener;
    OnMarkerClickEvent markerClickListener;
    OnMarkerDrawEvent markerDrawListener;
    OnMapClickEvent mapClickListener;
    /**
     * Zoom from the last finished status change, compared with the new one to classify the move as
     * zoom in, zoom out or move.
     */
    float zoomLevel;
    private Activity activity2;
    /**
     * Once true, later location fixes no longer move the map; startLocation resets it and
     * setFollowLocation(false) sets it.
     */
    private boolean isLocated;
    private boolean isLocating;

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return false;
    }

    /**********************************************************构造销毁生命周期 START***********************************************************/
    public void initGrid() {
        // Integer division, e.g. a 1080 by 1920 map gives 108 columns and 96 rows and a 109 by 97
        // array.
        gridColumns = MapUtil.mapWidth / 10;
        gridRows = MapUtil.mapHeight / 20;
        gridIndexes = new int[gridColumns + 1][gridRows + 1];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDetach, so tile draw events can reach this fragment from
        // creation until detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity2 = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity2 = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SDK map is cleared and its location layer switched off before baiduMap is set to
        // null; clearMap checks for null but setMyLocationEnabled does not.
        MapUtil.release();
        clearMap();
        baiduMap.setMyLocationEnabled(false);

        baiduMap = null;
        mapView.onDestroy();
        mapView = null;
        // Drops queued draw and remove messages, since drawMarker would call addOverlay on the now
        // null baiduMap.
        handler.removeCallbacksAndMessages(null);
        clearListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onContentViewCreated, which reads the config from this controller.
        mapController = new MapController(activity2);
        return inflater.inflate(R.layout.fragment_base_map, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        // Start centre and zoom come from the controller config for the current city code, with
        // center[0] used as latitude and center[1] as longitude.
        double[] center = mapController.getConfig().getCityCenter(CitySwitchTool.getCityCode());
        BaiduMapOptions bmo = new BaiduMapOptions();
        bmo.overlookingGesturesEnabled(false).rotateGesturesEnabled(false).scaleControlEnabled(false).zoomControlsEnabled(false);
        zoomLevel = mapController.getConfig().getBaseZoom(CitySwitchTool.getCityCode());
        LatLng target = new LatLng(center[0], center[1]);
        bmo.mapStatus(new MapStatus.Builder().target(target).zoom(zoomLevel).build());
        mapView = new MapView(activity2, bmo);
        LinearLayout mapContainer = view.findViewById(R.id.container_map);
        // -1 for width and height is MATCH_PARENT, so the map fills the container.
        mapContainer.addView(mapView, -1, -1);
        levelText = view.findViewById(R.id.tv_map_level);
        levelText.setVisibility(View.INVISIBLE);
        baiduMap = mapView.getMap();
        float[] zoomRanges = mapController.getConfig().getZoomRanges(CitySwitchTool.getCityCode());
        // The config array holds the minimum zoom at index 0 and the maximum at index 1; the SDK
        // call takes the maximum first.
        baiduMap.setMaxAndMinZoomLevel(zoomRanges[1], zoomRanges[0]);

        levelText.setText("当前比例:" + zoomLevel);

        // Listeners are attached only after baiduMap is set, and markersAllowed stays false until
        // onMapLoaded.
        registerMapListeners();
    }


    private void registerMapListeners() {
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
    }

    public void startLocation() {
        // Resets the guard so the first fix of this request moves the map even after an earlier
        // request or setFollowLocation(false).
        isLocated = false;
        isLocating = false;
        baiduMap.setMyLocationEnabled(true);
        MapUtil.requestLocation(new MapUtil.OnLocationCallBack() {
            @Override
            public void onLocationSuccess(BDLocation location) {
                // The request can report several fixes; only the first one acts until isLocated is
                // reset.
                if (!isLocated) {
                    // Disabled markers make the next onMapStatusChangeFinish take the redraw
                    // branch, and setClearOnZoom(true) empties the marker cache now and makes that
                    // finish call clearMap first.
                    setMarkerEnabled(false);
                    setClearOnZoom(true);
                    setMyLocationShown(true);
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(lat).longitude(lng).build();
                    baiduMap.setMyLocationData(data);
                    LatLng target = new LatLng(lat, lng);
                    // Animates to the fix at the fixed zoom 16.5, which raises the status change
                    // callbacks ending in onMapStatusChangeFinish.
                    MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(16.5f).build());
                    baiduMap.animateMapStatus(update);
                    isLocated = true;
                    // Read by the owner through isLocationCheckNeeded to check the next results
                    // against this position.
                    locationCheckNeeded = true;
                }
            }

            @Override
            public void onLocationFailed(String errMsg) {
                ToastUtils.showToast(errMsg);
            }

            @Override
            public void onLocating() {
                LogUtil.logWithDefaultTag("正在获取定位信息");
            }
        }, false, 2000);
    }

    @Override
    public void onMapLoaded() {
        // Drawing stays blocked until now, when the map has a size and MapUtil can hold the map.
        setMarkersAllowed(true);
        MapUtil.setBaiduMap(baiduMap);
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        // Records the view size in pixels in MapUtil, which initGrid reads for the grid
        // dimensions.
        MapUtil.setMapSize(width, height);
        if (mapStatusListener != null) {
            mapStatusListener.onMapReady();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // Blocks drawMarker and marker clicks for the whole gesture or animation;
        // onMapStatusChangeFinish lifts the block.
        setMarkersAllowed(false);

        if (mapStatusListener != null) {
            mapStatusListener.onMapStatusChangeStart2(mapStatus);
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        if (mapStatusListener != null) {
            mapStatusListener.onMapStatusChanged(mapStatus);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // preLevel must be read before zoomLevel is overwritten, or every change would look like a
        // move.
        float preLevel = zoomLevel;
        float currentZoomLevel = mapStatus.zoom;
        zoomLevel = currentZoomLevel;
        levelText.setText("当前比例:" + currentZoomLevel);
        setMarkersAllowed(true);
        // Read before clearMap, which sets markerEnabled back to true, so the value from before
        // the clear decides the branch below.
        boolean flag = getMarkerEnabled();
        // clearMap also resets clearOnZoom, so one setClearOnZoom(true) clears the map on only the
        // next finished change.
        if (getClearOnZoom()) {
            clearMap();
        }
        // Redraws unless markers are enabled, the region type changed, a listener exists and it
        // accepts the zoom; in that last case nothing more happens here. hasCacheKeyChanged is
        // evaluated only when markers are enabled and also stores the new key.
        if (!flag || !hasCacheKeyChanged() || mapStatusListener == null || !mapStatusListener.shouldHandleZoom(mapStatus.zoom)) {
            lastCacheKey = currentCacheKey();
            setMarkerEnabled(true);

            MapOperate operate = MapOperate.None;
            // E.g. 14 to 15 gives ZoomIn, 15 to 14 ZoomOut and 15 to 15 Move; the branches cover
            // every pair of non-NaN values.
            if (currentZoomLevel > preLevel) {
                operate = MapOperate.ZoomIn;
            } else if (currentZoomLevel < preLevel) {
                operate = MapOperate.ZoomOut;
            } else if (currentZoomLevel == preLevel) {
                operate = MapOperate.Move;
            }
            // The TAG_DRAW_CACHE tag makes onEventAsync run cullMarkers on an EventBus background
            // thread, off the SDK callback thread.
            DrawTileMarkerEvent drawEvent = new DrawTileMarkerEvent("TAG_DRAW_CACHE");
            EventBus.getDefault().post(drawEvent);


            if (mapStatusListener != null) {
                mapStatusListener.onMapOperated(mapStatus, operate);
            }
        }
    }

    /**
     * 经纬度 Key是否发生变化 缩放和拖动
     */
    private boolean hasCacheKeyChanged() {
        // Compares the region type for the current zoom and city with the last stored one and
        // stores the new value when it differs.
        boolean flag = false;
        String key = currentCacheKey();
        // The first call after the key is empty only records it and returns false, e.g. "" then a
        // key gives false, and a different key on the next call gives true.
        if (TextUtils.isEmpty(lastCacheKey)) {
            lastCacheKey = key;
        } else {
            if (!lastCacheKey.equals(key)) {
                flag = true;
                lastCacheKey = key;
            }
        }
        return flag;
    }

    private void removeMarker(MarkerData markerData) {
        try {
            // Removes both the overlay and the entry, so drawMarker can draw this id again later;
            // exceptions are printed and swallowed, so one bad item does not stop the loop in the
            // handler.
            String markerId = markerData.dataId;
            if (markerMap.get(markerId) != null) {
                Marker marker = (Marker) markerMap.get(markerId);
                if (marker != null) {
                    marker.remove();
                }
            }
            markerMap.remove(markerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int gridRows;
    private int gridColumns;

    /**
     * Maps a data id to its drawn Marker. It is read by cullMarkers on an EventBus background
     * thread while the handler thread writes it, hence the concurrent map.
     */
    ConcurrentHashMap<String, Object> markerMap = new ConcurrentHashMap<String, Object>();

    private final int MSG_ADD = 0;
    private final int MSG_REMOVE = 1;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; all overlay additions and removals from the async path go through
     * it.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (msg.what == MSG_ADD) {
                    // msg.obj carries the list built by cullMarkers or onEventAsync; null or empty
                    // lists do nothing.
                    List<MarkerData> markerDatas = (List<MarkerData>) msg.obj;
                    if (markerDatas != null && markerDatas.size() > 0) {
                        for (int i = 0; i < markerDatas.size(); i++) {
                            drawMarker(markerDatas.get(i));
                        }
                    }
                } else if (msg.what == MSG_REMOVE) {
                    List<MarkerData> markerDatas = (List<MarkerData>) msg.obj;
                    if (markerDatas != null && markerDatas.size() > 0) {
                        for (int i = 0; i < markerDatas.size(); i++) {
                            removeMarker(markerDatas.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Stands in for the data contract's marker map when the controller has no contract;
     * cullMarkers empties it on every pass.
     */
    Map<String, MarkerData> markerCache = new HashMap<String, MarkerData>();


    public Marker getMarker(String markerId) {
        Marker marker = null;
        // Returns null both for ids never drawn and for ids already removed.
        if (markerMap.containsKey(markerId)) {
            if (markerMap.get(markerId) != null) marker = (Marker) markerMap.get(markerId);
        }
        return marker;
    }

    /**
     * Empty until hasCacheKeyChanged or the redraw branch of onMapStatusChangeFinish stores a
     * region type.
     */
    private String lastCacheKey = "";

    public void setMapStatusListener(OnMapStatusEvent listener) {
        this.mapStatusListener = listener;
    }

    public void setMarkerClickListener(OnMarkerClickEvent listener) {
        this.markerClickListener = listener;
    }

    public void setMarkerDrawListener(OnMarkerDrawEvent listener) {
        this.markerDrawListener = listener;
    }

    public void setMapClickListener(OnMapClickEvent listener) {
        this.mapClickListener = listener;
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // POI clicks are not handled here.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

        if (mapClickListener != null) {
            mapClickListener.onMapClicked(latLng);
        }
    }

    public interface OnMapStatusEvent {

        View createMarkerIcon(MarkerData data);

        void onMapStatusChanged(MapStatus currentMapStatus);

        void onMapOperated(MapStatus currentMapStatus, MapOperate mapOperate);

        boolean shouldHandleZoom(float preMapLevel);

        void onMapStatusChangeStart2(MapStatus currentMapStatus);

        void onMapReady();
    }

    public interface OnMarkerClickEvent {
        boolean onMarkerClicked(Marker marker);
    }

    public interface OnMarkerDrawEvent {
        boolean shouldDrawMarker(MarkerData data);
    }

    public interface OnMapClickEvent {
        void onMapClicked(LatLng coord);
    }


    /**
     * Called from onDestroyView so that the owner is no longer referenced; mapClickListener is
     * left set.
     */
    public void clearListeners() {
        this.mapStatusListener = null;
        this.markerClickListener = null;
        this.markerDrawListener = null;
    }

    /**
     * When true, the next finished status change clears the whole map; setting it true also clears
     * the marker cache at once.
     */
    boolean clearOnZoom = false;
    /**
     * Cleared by startLocation and set back by clearMap and by the redraw branch of
     * onMapStatusChangeFinish; while false the next status change always redraws.
     */
    boolean markerEnabled = true;
    private boolean markersAllowed = false;
    private boolean myLocationShown = false;

    public void cullMarkers() {
        // Collects markers that are inside the view but not yet drawn, for the MSG_ADD message.
        List<MarkerData> showenData = new ArrayList<MarkerData>();

        // Uses the data contract's marker map when a contract is set, otherwise markerCache.
        Map<String, MarkerData> mapA = (mapController != null && mapController.getDataContract() != null) ? mapController.getDataContract().getMarkerDataMap() : markerCache;

        int size = mapA.size();


        // Tile index of the current map centre, used to measure how far each off-screen marker's
        // tile lies from the middle.
        int[] centerIndex = (mapController != null && mapController.getDataContract() != null) ? mapController.getDataContract().getTileIndex(MapUtil.getCenterCoord()) : null;
        // 缓存过多时，移除离中心瓦片较远的数据
        boolean needClear = false;
        // Data is pruned only above 4000 entries and only with a contract to give tile indexes.
        if (size > 4000 && centerIndex != null) {
            needClear = true;
        }
        LogUtil.logWithDefaultTag("当前marker缓存数量：" + size + " 是否要清除:" + needClear);
        List<MarkerData> removeList = new ArrayList<MarkerData>();

        for (Map.Entry<String, MarkerData> entry : mapA.entrySet()) {
            MarkerData it = entry.getValue();
            double markerLat = it.latitude;
            double markerLng = it.longitude;
            String markerId = it.dataId;

            // An off-screen marker is queued for removal only if it is currently drawn.
            if (!isInBounds(markerLat, markerLng)) {
                if (markerMap.containsKey(markerId)) {
                    removeList.add(it);
                }
                // Without pruning, an off-screen marker is only hidden and its data stays for a
                // later pass.
                if (!needClear) continue;
                int[] mIndex = mapController.getDataContract().getTileIndex(new double[]{markerLat, markerLng});
                int xOffSet = Math.abs(centerIndex[0] - mIndex[0]);
                int yOffSet = Math.abs(centerIndex[1] - mIndex[1]);

                LogUtil.logWithDefaultTag("当前marker xIndex:" + centerIndex[0] + " yIndex:" + centerIndex[1] + " marker的索引 xIndex：" + mIndex[0] + " yIndex:" + mIndex[1]);

                // Keeps data within one tile of the centre on both axes, e.g. centre tile (10,5)
                // with marker tile (12,5) gives xOffSet 2 and is dropped, while (11,6) gives 1 and
                // 1 and is kept.
                if (xOffSet >= 2 || yOffSet >= 2) {

                    mapA.remove(it.dataId);
                    // The tile key is "x,y" for the current zoom, and the tile is removed so that
                    // its data can be loaded again.
                    String key = mIndex[0] + "," + mIndex[1];
                    float zoom = MapUtil.getZoomLevel();
                    if (mapController.getDataContract().containsTile(zoom, key)) {
                        mapController.getDataContract().removeTile(zoom, key);
                    }
                }
                continue;
            } else {
                if (!markerMap.containsKey(markerId)) {
                    showenData.add(it);
                }
            }
        }
        LogUtil.logWithDefaultTag("当前marker过滤后缓存数量：" + mapA.size());

        // markerCache is emptied on every pass, even when the contract map was used.
        if (markerCache != null) markerCache.clear();
        // The remove message is sent before the add message; both go to one handler, so removals
        // are processed first.
        if (removeList.size() > 0) {
            Message msg = new Message();
            msg.obj = removeList;
            msg.what = MSG_REMOVE;
            handler.sendMessage(msg);
        }
        if (showenData.size() > 0) {
            Message msg = new Message();
            msg.obj = showenData;
            msg.what = MSG_ADD;
            handler.sendMessage(msg);
        }
    }

    private boolean isInBounds(double markerLat, double markerLng) {
        double topLat = MapUtil.getTopLatitude();
        double leftLng = MapUtil.getLeftLongitude();
        double bottomLat = MapUtil.getBottomLatitude();
        double rightLng = MapUtil.getRightLongitude();


        // Inclusive test of both coordinates against the four edges MapUtil reports for the
        // current view.
        return markerLat <= bottomLat && markerLat >= topLat && markerLng <= rightLng && markerLng >= leftLng;
    }

    public boolean isMarkerInBounds(MarkerData marker) {
        // Same inclusive test as isInBounds, with false for a null marker.
        if (marker == null) return false;
        double lat, lng, topLat, bottomLat, leftLng, rightLng;
        lat = marker.latitude;
        lng = marker.longitude;
        topLat = MapUtil.getTopLatitude();
        leftLng = MapUtil.getLeftLongitude();
        bottomLat = MapUtil.getBottomLatitude();
        rightLng = MapUtil.getRightLongitude();
        return (lat <= bottomLat && lat >= topLat && lng <= rightLng && lng >= leftLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false while a gesture is running or when no click listener is set; otherwise
        // returns the listener's result.
        return getMarkersAllowed() && markerClickListener != null ? markerClickListener.onMarkerClicked(marker) : false;
    }

    public void clearMap() {
        // Resets both flags, so clearing the map ends any clear-on-zoom request from
        // startLocation.
        setMarkerEnabled(true);
        setClearOnZoom(false);
        clearMarkerCache();
        // clearMarkerCache only empties the bookkeeping; the overlays are removed here by
        // baiduMap.clear.
        if (baiduMap != null) baiduMap.clear();
    }

    public void clearMyLocation() {
        if (baiduMap != null) {
            // Replaces the location layer's data with a zero accuracy and direction at 0, 0 rather
            // than switching the layer off.
            MyLocationData data = new MyLocationData.Builder().accuracy(0).direction(0).latitude(0d).longitude(0d).build();
            baiduMap.setMyLocationData(data);
        }
    }

    public void clearMarkerCache() {
        // Emptying markerMap lets drawMarker draw every id again, and clearAll empties the
        // contract's data.
        if (markerMap != null) markerMap.clear();
        if (mapController != null && mapController.getDataContract() != null) {
            mapController.getDataContract().clearAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(DrawTileMarkerEvent e) {
        // Any other tag is treated as a batch of new marker data to filter against the view.
        if ("TAG_DRAW_CACHE".equals(e.getTag())) {
            cullMarkers();
        } else {
            List<MarkerData> markerDatas = e.getMarkerDataList();
            List<MarkerData> showenData = new ArrayList<MarkerData>();
            for (int i = 0; i < markerDatas.size(); i++) {
                MarkerData markerData = markerDatas.get(i);
                double lat = markerData.latitude;
                double lng = markerData.longitude;
                if (isInBounds(lat, lng)) {
                    showenData.add(markerData);
                }
            }
            // what keeps its default 0, which equals MSG_ADD, so the handler draws the filtered
            // list.
            Message msg = new Message();
            msg.obj = showenData;
            handler.sendMessage(msg);
        }
    }

    public void addMarkers(List<MarkerData> markerData) {
        addMarkersFitView(markerData, false);
    }

    public void addMarkersFitView(List<MarkerData> markerData, boolean updateCache) {


        double topLat = 0d;
        double leftLng = 0d;
        double bottomLat = 0d;
        double rightLng = 0d;
        // An empty list draws nothing, and with updateCache the bounds stay all zero.
        for (int i = 0; i < markerData.size(); i++) {
            MarkerData it = markerData.get(i);
            double lat = it.latitude;
            double lng = it.longitude;
            if (i == 0) {
                topLat = lat;
                leftLng = lng;
                bottomLat = lat;
                rightLng = lng;
            } else {
                if (lat > topLat) topLat = lat;
                if (lat < bottomLat) bottomLat = lat;
                // leftLng ends up holding the largest longitude and rightLng the smallest.
                if (lng > leftLng) leftLng = lng;
                if (lng < rightLng) rightLng = lng;
            }
            drawMarker(it);
        }
        // Fits the view to the drawn markers plus padding of one eighth of the latitude span and
        // one tenth of the longitude span on each side. E.g. latitudes 31.0 to 31.8 and longitudes
        // 121.2 to 121.6 give corners (31.9, 121.64) and (30.9, 121.16).
        if (updateCache) {
            double offSetLat = topLat - bottomLat;
            double offSetLng = leftLng - rightLng;
            LatLng northeast = new LatLng(topLat + offSetLat / 8, leftLng + offSetLng / 10);
            LatLng southwest = new LatLng(bottomLat - offSetLat / 8, rightLng - offSetLng / 10);

            this.fitBounds(northeast, southwest);
        }
    }


    public void addMarkersAroundCenter(LatLng center, float zoom, List<MarkerData> markerData, boolean clearCache) {
        // With clearCache the markers are only stored and the map moves; drawing comes later from
        // the resulting status change through cullMarkers.
        if (clearCache) {
            Map<String, MarkerData> mapA;
            if (mapController != null && mapController.getDataContract() != null) {
                mapA = mapController.getDataContract().getMarkerDataMap();
            } else {
                if (markerCache == null) {
                    markerCache = new HashMap<String, MarkerData>();
                } else {
                    markerCache.clear();
                }
                mapA = markerCache;
            }


            double topLat, leftLng, bottomLat, rightLng, nearestLat, nearestLng;
            topLat = leftLng = bottomLat = rightLng = nearestLat = nearestLng = 0d;
            double nearestDistance = 0d;
            for (int i = 0; i < markerData.size(); i++) {
                MarkerData it = markerData.get(i);

                // When a dataId repeats, the entry already in the map is kept.
                if (!mapA.containsKey(it.dataId)) {
                    mapA.put(it.dataId, it);
                }
                double lat = it.latitude;
                double lng = it.longitude;
                if (i == 0) {
                    topLat = lat;
                    leftLng = lng;
                    bottomLat = lat;
                    rightLng = lng;
                    // The first item sets the initial nearest distance; later items replace it
                    // only when strictly closer, so ties keep the earlier marker.
                    nearestDistance = MapUtil.distanceBetween(center, new LatLng(lat, lng));
                    nearestLat = lat;
                    nearestLng = lng;
                } else {
                    double offDis = MapUtil.distanceBetween(center, new LatLng(lat, lng));
                    if (offDis < nearestDistance) {
                        nearestLat = lat;
                        nearestLng = lng;
                        nearestDistance = offDis;
                    }
                    if (lat > topLat) topLat = lat;
                    if (lat < bottomLat) bottomLat = lat;
                    if (lng > leftLng) leftLng = lng;
                    if (lng < rightLng) rightLng = lng;
                }
            }
            // The map moves to the stored marker closest to the given centre, not to the centre
            // itself; with an empty list the target stays at latitude 0, longitude 0.
            center = new LatLng(nearestLat, nearestLng);
            animateTo(center, zoom);
        } else {
            // Draws directly, each item still passing the checks in drawMarker.
            for (MarkerData it : markerData) {
                drawMarker(it);
            }
        }


    }


    final private void drawMarker(MarkerData markerData) {
        // Skips drawing during gestures or before the map loads, and skips ids already drawn, so a
        // repeated id never gives a second overlay.
        if (getMarkersAllowed() && !markerMap.containsKey(markerData.dataId)) {
            // A draw listener can veto single markers; without one, every marker is drawn.
            if (markerDrawListener == null || markerDrawListener.shouldDrawMarker(markerData)) {

                double lat = markerData.latitude;
                double lng = markerData.longitude;
                LatLng coord = new LatLng(lat, lng);

                BitmapDescriptor icon = null;
                if (mapStatusListener != null) {
                    // On OutOfMemoryError while rendering the icon, the marker is skipped and
                    // stays out of markerMap, so a later pass can try again.
                    try {
                        View view = mapStatusListener.createMarkerIcon(markerData);
                        icon = BitmapDescriptorFactory.fromView(view);
                    } catch (OutOfMemoryError ex) {
                        System.gc();
                        return;
                    }
                }
                // Falls back to the built-in layout only when no status listener is set.
                if (icon == null) {
                    View view = createMarkerView(markerData);
                    icon = BitmapDescriptorFactory.fromView(view);
                }
                // The title carries the data id, so a clicked Marker can be traced back to its
                // data.
                MarkerOptions options = new MarkerOptions().position(coord).icon(icon).title(markerData.dataId);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                markerMap.put(markerData.dataId, marker);
                // The bitmap is recycled after the overlay has been added.
                icon.recycle();
            }
        }
    }

    private boolean centerOnMarker(MarkerData markerData) {
        double lat = markerData.latitude;
        double lng = markerData.longitude;
        LatLng coord = new LatLng(lat, lng);
        MapUtil.toScreenPoint(coord);

        return false;
    }

    public void animateTo(LatLng center, float zoom) {
        float preZoomLevel = MapUtil.getZoomLevel();
        // Adds 0.05 when the target zoom equals the current one, e.g. 14.0 becomes 14.05.
        if (preZoomLevel == zoom) zoom += 0.050f;
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build());
        baiduMap.animateMapStatus(update, MapConfig.baseRange);
    }


    public void fitBounds(LatLng northeast, LatLng southwest) {

        // Animates over MapConfig.baseRange so the view includes both corners.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(northeast).include(southwest).build());
        baiduMap.animateMapStatus(update, MapConfig.baseRange);
    }

    public void animateToDuration(LatLng target, int duration) {
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(target);
        baiduMap.animateMapStatus(update, duration);
    }

    View markerView;

    private View createMarkerView(MarkerData markerData) {
        // One inflated view is reused for every call; each call overwrites its text, so the caller
        // must render it before the next call.
        if (markerView == null) {
            markerView = LayoutInflater.from(activity2).inflate(R.layout.overitem_1, null);
        }
        TextView name = (TextView) markerView.findViewById(R.id.name);
        name.setText(markerData.showName);
        TextView num = (TextView) markerView.findViewById(R.id.num);
        num.setText("(" + markerData.saleTotal + ")");
        return markerView;
    }


    public boolean getClearOnZoom() {
        return clearOnZoom;
    }

    public void setClearOnZoom(boolean clearOnZoom) {
        this.clearOnZoom = clearOnZoom;
        // Turning it on empties the marker cache and the contract's data at once, not only on the
        // next zoom.
        if (clearOnZoom) clearMarkerCache();
    }


    public boolean getMarkerEnabled() {
        return markerEnabled;
    }

    public void setMarkerEnabled(boolean flag) {
        this.markerEnabled = flag;
    }

    public boolean getMarkersAllowed() {
        return markersAllowed;
    }

    public void setMarkersAllowed(boolean markersAllowed) {
        this.markersAllowed = markersAllowed;
    }

    public boolean getMyLocationShown() {
        return myLocationShown;
    }

    public void setMyLocationShown(boolean myLocationShown) {
        this.myLocationShown = myLocationShown;
    }

    public String currentCacheKey() {
        float currentZoom = MapUtil.getZoomLevel();
        // The key is the region type for the current zoom and city, so it changes only when the
        // zoom crosses from one region tier to another.
        return getMapController().getConfig().getRegionType(currentZoom, CitySwitchTool.getCityCode());
    }

    /**
     * Passed to onMapOperated to say how the last finished change moved the map.
     */
    public static enum MapOperate {
        None, ZoomIn, ZoomOut, Move;

        MapOperate() {
        }
    }


    /**
     * 设置地图模块数据契约
     */
    /**
     * Whether a location fix still moves the map to the user.
     */
    public void setFollowLocation(boolean follow) {
        // Setting follow to false marks the location as already taken, so later fixes in the
        // current request leave the map alone.
        isLocated = !follow;
    }

    /**
     * The map shows the result of a search (district, plate or community) until cleared.
     */
    public void setSearchMode(boolean searchMode) {
        // Only stored here; clearSearchState resets it to false.
        this.searchMode = searchMode;
    }

    public void clearSearchState() {
        searchMode = false;
    }

    /**
     * True after the map moved to the user's location: the next results must be checked against
     * that position.
     */
    public boolean isLocationCheckNeeded() {
        // Set by the first location fix in startLocation; only the owner clears it through
        // setLocationCheckNeeded.
        return locationCheckNeeded;
    }

    public void setLocationCheckNeeded(boolean needed) {
        locationCheckNeeded = needed;
    }

    /**
     * The region type (district, plate, village) the current zoom shows.
     */
    public String getCurrentType() {
        // Gives the same value as currentCacheKey for the current zoom and city.
        return mapController.getConfig().getRegionType(MapUtil.getZoomLevel(), CitySwitchTool.getCityCode());
    }

    private boolean searchMode;
    private boolean locationCheckNeeded;

    /**
     * Needs createView to have run first, because mapController is created there.
     */
    public void setMapDataContract(BaseMapDataContract dataContract) {
        mapController.setDataContract(dataContract);
    }

    public MapController getMapController() {
        return this.mapController;
    }


}
