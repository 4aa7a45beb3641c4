package com.torneza.android.map.listener;

public interface OnLJMapLoadedCallback {
    default void onLJMapLoaded() {
    }
    void onMapLoaded();
}
