package com.torneza.android.map.listener;

/** Told once the base map has loaded. */
public interface OnLJMapLoadedCallback {
    void onMapLoaded();
}
