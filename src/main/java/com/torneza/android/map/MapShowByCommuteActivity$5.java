package com.torneza.android.map;

import com.torneza.android.map.listener.OnLJMapLoadedCallback;

/**
 * Once the map has loaded, the commute presenter takes the map's listeners and shows the houses
 * around the commute point.
 */
class MapShowByCommuteActivity$5 implements OnLJMapLoadedCallback {
    final MapShowByCommuteActivity activity;

    MapShowByCommuteActivity$5(MapShowByCommuteActivity mapShowByCommuteActivity) {
        this.activity = mapShowByCommuteActivity;
    }

    @Override
    public void onMapLoaded() {
        if (this.activity.presenter != null) {
            this.activity.presenter.onTipRetry();
        }
    }
}
