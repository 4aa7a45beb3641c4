// Stand-in for the Baidu map SDK's MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        none, drop, grow
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private int zIndex;
    private float anchorX = 0.5f;
    private float anchorY = 1f;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions anchor(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
        return this;
    }

    /**
     * This and animateType below ignore their argument, so markers are never draggable or
     * animated, unlike in the SDK.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay createOverlay() {
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.title = title;
        marker.zIndex = zIndex;
        marker.anchorX = anchorX;
        marker.anchorY = anchorY;
        marker.extraInfo = extraInfo;
        return marker;
    }
}
