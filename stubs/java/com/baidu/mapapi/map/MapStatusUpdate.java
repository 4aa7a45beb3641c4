// Stand-in for the Baidu map SDK's MapStatusUpdate: a change to apply to a map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final MapStatus status;

    MapStatusUpdate(MapStatus status, LatLng target, Float zoom, LatLngBounds bounds) {
        this.status = status;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The status that results from applying this change to {@code current}. */
    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        MapStatus.Builder builder = new MapStatus.Builder(current);
        if (bounds != null) {
            builder.target(bounds.getCenter());
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            if (span > 0) {
                builder.zoom((float) Math.max(3, Math.min(21, 1 + Math.log(180 / span) / Math.log(2))));
            }
        }
        if (target != null) {
            builder.target(target);
        }
        if (zoom != null) {
            builder.zoom(zoom);
        }
        return builder.build();
    }
}
