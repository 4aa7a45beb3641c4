package com.torneza.android.map.listener;

import com.torneza.android.map.model.LJMapStatus;

/**
 * Told when the map starts moving, while it moves and when it has settled.
 */
public interface OnLJMapStatusChangeListener {
    default void onMapStatusChangeStart(LJMapStatus mapStatus) {
    }

    default void onMapStatusChange(LJMapStatus mapStatus) {
    }

    default void onMapStatusChangeFinish(LJMapStatus mapStatus) {
    }
}
