// Stand-in for the Baidu map SDK's Polyline: a line through points on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    List<LatLng> points;
    int color;
    int width;

    public List<LatLng> getPoints() {
        return points;
    }
}
