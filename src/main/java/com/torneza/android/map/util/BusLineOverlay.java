/*
 * Draws a bus line search result on a Baidu map as one polyline joined from the way points of
 * every step, and builds labelled markers for the line's stations. It extends OverlayManager: the
 * caller sets the result with setBusLineResult, then calls showOverlays, which calls
 * buildOverlayOptions and records each overlay added to the map. Marker clicks come back through
 * onMarkerClick, which turns the clicked marker into its position in that recorded list. Station
 * markers are returned by createStationMarkers as a separate list that this class does not add to
 * the map itself.
 */
package com.torneza.android.map.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineResult.BusStation;
import com.baidu.mapapi.search.busline.BusLineResult.BusStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条公交详情结果的绘制类
 */
public class BusLineOverlay extends OverlayManager {

    /**
     * Read by buildOverlayOptions and onBusStationClick; null until setBusLineResult is called.
     */
    private BusLineResult busLineResult = null;

    /**
     * 构造函数
     *
     * @param baiduMap 该类所管理的地图对象
     */
    public BusLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 设置公交线路数据
     *
     * @param result 公交线路详情
     */
    public void setBusLineResult(BusLineResult result) {
        this.busLineResult = result;
    }

    @Override
    public final List<OverlayOptions> buildOverlayOptions() {
        List<OverlayOptions> overlayList = null;
        // Returning null here makes showOverlays add nothing, so a result without stations draws
        // no line, even if it has steps.
        if (busLineResult == null || busLineResult.getStations() == null) {
            return null;
        }
        overlayList = new ArrayList<>();
        List<LatLng> points = new ArrayList<>();
        // Missing steps are treated as an empty list, so the loop adds no points and no polyline
        // is built.
        List<BusStep> steps = busLineResult.getSteps() != null
                ? busLineResult.getSteps() : new ArrayList<BusStep>();
        for (BusStep p : steps) {
            if (p.getWayPoints() != null) {
                points.addAll(p.getWayPoints());
            }
        }
        // The polyline is added only when at least one way point was collected, so an empty result
        // gives an empty list rather than null. Alpha 178 of 255 is about 70% opacity, and zIndex
        // 0 keeps the line below station markers drawn at zIndex 10.
        if (points.size() > 0) {
            overlayList.add(new PolylineOptions()
                    .width(10).color(Color.argb(178, 250, 87, 65))
                    .zIndex(0).points(points));
        }
        return overlayList;
    }

    /**
     * 覆写此方法以改变默认点击行为
     *
     * @param index 被点击的站点在
     *              {@link BusLineResult#getStations()} 中的索引
     * @return true 事件已经处理, false 事件未处理
     */
    public boolean onBusStationClick(int index) {
        // Expects setBusLineResult to have been called, because the result is read without a null
        // test. It only logs and returns false, so the click counts as unhandled.
        if (busLineResult.getStations() != null
                && busLineResult.getStations().get(index) != null) {
            Log.i("baidumapsdk", "BusLineOverlay onBusStationClick");
        }
        return false;
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {
        // Markers this manager did not add return false, so other listeners can handle them.
        // Otherwise the marker's position in overlays is passed on; for example, the third overlay
        // added gives index 2.
        if (overlays == null || !overlays.contains(marker)) {
            return false;
        }
        return onBusStationClick(overlays.indexOf(marker));
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    /**
     * Builds one marker per station at its location, with a title bubble from MapMarkerUtil
     * converted to a bitmap. The anchor (0.5, 1) puts the bottom centre of the bubble on the
     * station, and zIndex 10 draws it above the polyline.
     */
    public List<OverlayOptions> createStationMarkers(Context context, BusLineResult busLineResult) {
        List<OverlayOptions> markerList = new ArrayList<>();
        for (BusStation station : busLineResult.getStations()) {
            final BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromView(MapMarkerUtil.createTitleMarkerView(context, station.getTitle()));
            markerList.add(new MarkerOptions().position(station.getLocation()).zIndex(10)
                    .anchor(0.5F, 1).icon(bitmap));
        }
        return markerList;
    }
}
