package com.torneza.android.map.model;

import com.baidu.mapapi.map.MapStatus;
import com.torneza.middlewarelibrary.bean.Coordinate;

import java.io.Serializable;

/**
 * Where the map looks when its status changes: the centre and the zoom level.
 */
public class LJMapStatus implements Serializable {
    private Coordinate center;
    private float zoom;

    public LJMapStatus(MapStatus status) {
        if (status != null) {
            if (status.target != null) {
                center = new Coordinate(status.target.latitude, status.target.longitude);
            }
            zoom = status.zoom;
        }
    }

    public Coordinate getCenter() {
        return center;
    }

    public float getZoom() {
        return zoom;
    }
}
