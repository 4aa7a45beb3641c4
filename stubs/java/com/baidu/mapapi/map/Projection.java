// Stand-in for the Baidu map SDK's Projection: converts between map positions and view pixels for the current
// map status, with a plain linear (equirectangular) mapping centred on the map's target.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /** Pixels per degree at the current zoom: 256 pixels span the world at zoom 0, doubling each level. */
    private double scale() {
        return 256 * Math.pow(2, map.status.zoom) / 360.0;
    }

    private LatLng center() {
        return map.status.target != null ? map.status.target : new LatLng(0, 0);
    }

    public Point toScreenLocation(LatLng position) {
        double s = scale();
        LatLng c = center();
        int x = (int) Math.round(map.width / 2.0 + (position.longitude - c.longitude) * s);
        int y = (int) Math.round(map.height / 2.0 - (position.latitude - c.latitude) * s);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale();
        LatLng c = center();
        return new LatLng(c.latitude - (point.y - map.height / 2.0) / s, c.longitude + (point.x - map.width / 2.0) / s);
    }

    public float metersToEquatorPixels(float meters) {
        return (float) (meters / 111320.0 * scale());
    }
}
