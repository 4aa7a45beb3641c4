/*
 * Base class that puts a group of Baidu map overlays on a map and keeps track of them, so they can
 * be removed or framed together. Subclasses supply the overlay options through
 * buildOverlayOptions. showOverlays clears the previous overlays, collects fresh options and adds
 * each one to the map, recording the returned overlays in the same order so a subclass can map a
 * clicked overlay back to an index. The class implements the marker and polyline click listeners
 * but does not register itself with the map.
 */
package com.torneza.android.map.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnPolylineClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于管理地图的overlay，需要自己实现{@link #buildOverlayOptions()}来设置overlay数据
 * 调用showOverlays()显示到地图上，调用removeOverlays()将overlay从地图上撤销
 *
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, OnPolylineClickListener {

    /**
     * Package-visible so subclasses in this package can read them. overlays lists what this
     * manager has put on the map, in the order it was added.
     */
    BaiduMap baiduMap = null;
    private List<OverlayOptions> overlayOptions = null;
    List<Overlay> overlays = null;

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        // The fields are still null at this point, so both lists are always created.
        if (overlayOptions == null) {
            overlayOptions = new ArrayList<>();
        }
        if (overlays == null) {
            overlays = new ArrayList<>();
        }
    }

    /**
     * 给Map设置OverlayOptions数据。比如：BusLineOverlay
     *
     * @return OverlayOptions 的List
     */
    public abstract List<OverlayOptions> buildOverlayOptions();

    public final void showOverlays() {
        if (baiduMap == null) {
            return;
        }
        // Clearing first stops repeated showOverlays calls from stacking duplicate overlays.
        removeOverlays();
        // buildOverlayOptions is called once for the null test and again for the add, so it must
        // give the same options on both calls.
        if (buildOverlayOptions() != null) {
            overlayOptions.addAll(buildOverlayOptions());
        }
        // 将所有的overlay添加到地图上
        for (OverlayOptions option : overlayOptions) {
            Overlay mMarker = baiduMap.addOverlay(option);
            // Keeps each overlay at the same index as its options, which BusLineOverlay relies on
            // when a marker is clicked.
            overlays.add(mMarker);
        }
    }

    /**
     * 将所有Overlay 从 地图上消除
     */
    public final void removeOverlays() {
        if (baiduMap == null) {
            return;
        }
        // Each overlay is removed from the map before both lists are cleared.
        for (Overlay marker : overlays) {
            marker.remove();
        }
        overlayOptions.clear();
        overlays.clear();
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内<br>
     * 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToFitOverlays() {
        // With nothing shown, the method returns without moving the map.
        if (baiduMap == null || overlays.size() <= 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlays) {
            // 只按照 marker 的位置来缩放地图
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }
        }
        // Moves the map so that every marker position fits in view.
        baiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLngBounds(builder.build()));
    }
}
