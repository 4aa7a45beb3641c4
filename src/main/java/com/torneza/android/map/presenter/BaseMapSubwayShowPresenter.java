/*
 * Subway mode of the house map: houses are requested for the current subway line (subwayKey), and
 * the line's route is drawn from Baidu bus-line search results. showSubway swaps the key, asks
 * loadBusLine for the route, optionally centres on the station, and reloads houses. The route
 * arrives later in onGetBusLineResult and is cached in busLineResult, so every full marker
 * replacement in showPois draws it again. Comparing previousKey with subwayKey makes a line switch
 * count as a group change, which clears and reloads markers; showPois brings the two keys back in
 * step. In this class busLineOverlay and busLineSearch are created only in onTipRetry.
 */
package com.torneza.android.map.presenter;

import android.content.Context;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.core.SearchResult;
import com.torneza.android.map.listener.OnLJGetBusLineResultListener;
import com.torneza.android.map.model.LJMapStatus;
import com.torneza.android.map.model.LJMarker;
import com.torneza.android.map.model.MapSearchResult;
import com.torneza.android.map.util.BusLineOverlay;
import com.torneza.android.map.util.MapBoundUtil;
import com.torneza.android.map.util.MapMarkerUtil;
import com.torneza.android.map.util.MapZoomUtil;
import com.torneza.android.map.view.LJMapView;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 地铁基类
 */
public abstract class BaseMapSubwayShowPresenter extends BaseMapHouseShowPresenter implements OnLJGetBusLineResultListener {

    /**
     * subwayKey is the line id sent with house requests; previousKey is the key whose markers were
     * last fully drawn.
     */
    String subwayKey;
    String previousKey;
    /**
     * Combined with the zoom in MapZoomUtil to pick the group type and the zoom scale; not
     * assigned in this class, so it stays 0 unless a subclass sets it.
     */
    int zoomLevel;
    protected BusLineOverlay busLineOverlay;
    List<LatLng> routePoints;
    protected BusLineResult busLineResult;
    protected BusLineSearch busLineSearch = null;

    BaseMapSubwayShowPresenter(Context context, LJMapView mapView, TipTextView tipView, SlidingUpPanelLayout panelLayout, LinearLayout secondBottomTab) {
        super(context, mapView, tipView, panelLayout, secondBottomTab);
    }

    public abstract void loadBusLine(String cityId, String stationId, String lineId, String coordinateType, double lat, double lng);

    /**
     * Shows a subway line: the houses along it and the line drawn from the map's bus-line search
     * (by its Baidu line id), centred on the station when its coordinates are given.
     */
    public void showSubway(String stationName, String lineId, String baiduLineId, String stationId, double lat, double lng) {
        // The old key is kept before it is overwritten, so isGroupTypeChanged() reports a change
        // whenever the new line differs.
        previousKey = subwayKey;
        subwayKey = lineId;
        // The route is searched by the current city's name and the Baidu line id, with coordinates
        // given as bd09ll.
        loadBusLine(CityConfigCacheHelper.getInstance().getCurrentCityName(), stationId, baiduLineId, "bd09ll", lat, lng);
        // A zero for either coordinate means no station position: for example lat 0 and lng 0
        // leave the camera where it is, and only the houses reload.
        if (lat != 0 && lng != 0) {
            mapView.animateToCoordinate(new Coordinate(lat, lng), mapView.getZoom());
        }
        // The group here comes from the zoom alone; onMapStatusChangeFinish uses the
        // zoomLevel-aware variant.
        loadHouseGroup(MapZoomUtil.getTypeForZoom(mapView.getZoom()));
    }

    @Override
    public void onTipRetry() {
        mapView.setMarkerClickListener(this);
        mapView.setMapStatusChangeListener(this);
        mapView.setLocationListener(this);
        busLineOverlay = new BusLineOverlay(mapView.getBaiduMap());
        busLineSearch = mapView.createBusLineSearch(this);
        routePoints = new ArrayList<>();
        mapView.startLocating();
    }

    @Override
    public void loadHouseGroup(String groupType) {
        this.groupType = groupType;
        bound = MapBoundUtil.getMapBound(mapView, 1.0);
        requestHouses(netHelper.getMapSubwayReqParams(subwayKey, bound, this.groupType, condition));
        // The reload covers any pending channel change, so the flag is cleared.
        needsRefresh = false;
    }

    @Override
    public void search(String search) {
        condition = search;
        // The bound and group from the last loadHouseGroup are reused, and clear is true, so the
        // markers are replaced with the filtered set.
        fetchHouses(context, netHelper.getMapSubwayReqParams(subwayKey, bound, groupType, condition), true);
        enabled = true;
    }

    @Override
    public void onMapStatusChangeFinish(LJMapStatus mapStatus) {
        // The group is recomputed each time the map settles, so that clearIfGroupChanged can
        // compare it with the one drawn before.
        groupType = MapZoomUtil.getTypeForZoomAndMode(mapView.getZoom(), zoomLevel);
        clearIfGroupChanged();
        if (shouldReload()) {
            loadHouseGroup(groupType);
        }
    }

    @Override
    protected boolean isGroupTypeChanged() {
        // A change of subway key counts as a group change even at the same zoom.
        return super.isGroupTypeChanged() || !android.text.TextUtils.equals(previousKey, subwayKey);
    }

    @Override
    void showPois(Context context, List<MapSearchResult.PoiDetailBean> results, boolean clear) {
        List<LJMarker> markers = new ArrayList<>();
        for (MapSearchResult.PoiDetailBean result : results) {
            LJMarker marker = new LJMarker();
            marker.setPos(result);
            marker.setView(MapMarkerUtil.createMarkerView(context, MapZoomUtil.getTypeForZoomAndMode(mapView.getZoom(), zoomLevel),
                    result.getName(), result.getDesc(), result.getCount()));
            marker.setId(result.getId());
            markers.add(marker);
        }
        // When clear is false the new markers are added to the ones already shown, and the line is
        // not redrawn.
        if (clear) {
            // The markers drawn now are the current line's, so later moves on it only add markers.
            previousKey = subwayKey;
            mapView.replaceMarkers(markers);
            // After the markers are replaced, the cached route is drawn again; this does nothing
            // until a search result has arrived.
            drawBusLine();
        } else {
            mapView.addMarkers(markers);
        }
    }

    protected void drawBusLine() {
        if (busLineResult != null) {
            mapView.showBusLine(busLineResult, busLineOverlay);
        }
    }

    @Override
    public void onGetBusLineResult(BusLineResult busLineResult) {
        // Null or failed results are ignored, so the previously cached route stays in use.
        if (busLineResult != null && busLineResult.error == SearchResult.ERRORNO.NO_ERROR) {
            this.busLineResult = busLineResult;
            drawBusLine();
        }
    }

    @Override
    public float getZoomScale(float zoom) {
        return MapZoomUtil.getZoomForModeAndLevel(zoom, zoomLevel);
    }

    public void refreshBusLine() {
        // Overlays are added only when the view enters community level from another group or when
        // the list was replaced. For example, a lastGroupType of "district" with a groupType of
        // "community" adds them, while two community loads in a row without a replaced list do
        // not.
        if ("community".equals(groupType) &&
                (!"community".equals(lastGroupType) || listReplaced)) {
            mapView.addBusLineOverlays(busLineResult, busLineOverlay, context);
        }
    }

    private boolean shouldReload() {
        // Any one of the three tests triggers a reload; isGroupTypeChanged also covers a line
        // switch, so moving to another line reloads even at the same zoom.
        return isGroupTypeChanged() ||
                "community" == groupType ||
                isPoiListEmpty();
    }
}
