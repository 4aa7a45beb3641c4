package com.torneza.android.map.listener;

/**
 * Told once the base map has loaded. The map view calls {@link #onLJMapLoaded()}, which hands on to
 * {@link #onMapLoaded()}.
 */
public interface OnLJMapLoadedCallback {
    default void onLJMapLoaded() {
        onMapLoaded();
    }

    void onMapLoaded();
}
