// Stand-in for the Baidu map SDK's MapStatus: where the map looks (centre, zoom, rotation, tilt).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, float rotate, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
        // Rough view box: the span halves for each zoom level (about 360 degrees wide at level 1).
        double half = target == null ? 0 : 180.0 / Math.pow(2, Math.max(zoom, 1) - 1) / 2;
        // This box comes from zoom alone and ignores the view's size and rotation, unlike the SDK,
        // whose bound is the area the map view shows.
        this.bound = target == null ? null : new LatLngBounds.Builder()
                .include(new LatLng(target.latitude - half, target.longitude - half))
                .include(new LatLng(target.latitude + half, target.longitude + half)).build();
    }

    public static final class Builder {

        private LatLng target;
        private float zoom = 12;
        private float rotate;
        private float overlook;

        public Builder() {
        }

        public Builder(MapStatus status) {
            target = status.target;
            zoom = status.zoom;
            rotate = status.rotate;
            overlook = status.overlook;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, rotate, overlook);
        }
    }
}
