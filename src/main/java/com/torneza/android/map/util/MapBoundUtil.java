/*
 * Converts the map view's on-screen rectangle into a latitude/longitude box through the view's
 * projection, and can enlarge the box evenly around its centre by a factor.
 */
package com.torneza.android.map.util;

import android.graphics.Point;

import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.torneza.android.map.model.LJMapBound;
import com.torneza.android.map.view.LJMapView;

/**
 * 地图边界工具类
 *
 */

public class MapBoundUtil {

    /**
     * 获取地图当前边界
     *
     * @param factor 2.0表示算上地图界面之外一半的区域
     */
    public static LJMapBound getMapBound(LJMapView mapView, double factor) {
        // The top-left and bottom-right screen corners, once converted, give the west/north and
        // east/south edges of the box.
        Point ltP = new Point(mapView.getMapLeft(), mapView.getMapTop());
        Point rbP = new Point(mapView.getMapRight(), mapView.getMapBottom());
        Projection projection = mapView.getProjection2();
        LJMapBound mapBound = null;
        // Without a projection the method returns null, so callers must handle a null bound.
        if (projection != null) {
            LatLng ltLatlng = projection.fromScreenLocation(ltP);
            LatLng rbLatlng = projection.fromScreenLocation(rbP);
            double west = ltLatlng.longitude;
            double east = rbLatlng.longitude;
            double top = ltLatlng.latitude;
            double bottom = rbLatlng.latitude;
            double latDiff = 0;
            double lngDiff = 0;
            // A factor above 1 grows each side by half the span times (factor - 1). For example, a
            // latitude span of 0.1 with factor 2.0 adds 0.05 above and 0.05 below, which doubles
            // the height. A factor of 1 or less leaves the visible box unchanged.
            if (factor > 1) {
                double delta = factor - 1.0;
                latDiff = (top - bottom) / 2 * delta;
                lngDiff = (east - west) / 2 * delta;
            }
            mapBound = new LJMapBound();
            // Values are narrowed to float to match the LJMapBound setters.
            mapBound.setMinLatitude((float)(bottom - latDiff));
            mapBound.setMaxLatitude((float)(top + latDiff));
            mapBound.setMinLongitude((float)(west - lngDiff));
            mapBound.setMaxLongitude((float)(east + lngDiff));
        }
        return mapBound;
    }

}
