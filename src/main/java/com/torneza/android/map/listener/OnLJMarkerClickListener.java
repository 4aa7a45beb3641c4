package com.torneza.android.map.listener;

import com.baidu.mapapi.map.Marker;
import com.torneza.middlewarelibrary.bean.Coordinate;

/**
 * Told when a marker that {@code LJMapView} added is tapped.
 */
public interface OnLJMarkerClickListener {
    /**
     * Called by the map view. The view adds each marker with its list index as z-index and its id
     * as title, so the default hands both on to {@link #onMarkerClick(Marker, int, String)} and
     * consumes the click.
     */
    default boolean onMarkerClick(Marker marker, Coordinate coordinate) {
        onMarkerClick(marker, marker.getZIndex(), marker.getTitle());
        return true;
    }

    void onMarkerClick(Marker marker, int index, String markerId);
}
