/*
 * Map click handler for the commute map: POI clicks return false, and a plain map click collapses
 * the list panel and forwards the coordinate to the presenter.
 */
package com.torneza.android.map;

import android.view.View;

import com.torneza.android.map.listener.OnLJMapClickListener;
import com.torneza.android.map.model.LJMapPoi;
import com.torneza.middlewarelibrary.bean.Coordinate;

class MapShowByCommuteActivity$6 implements OnLJMapClickListener {
    final MapShowByCommuteActivity activity;

    MapShowByCommuteActivity$6(MapShowByCommuteActivity mapShowByCommuteActivity) {
        this.activity = mapShowByCommuteActivity;
    }

    @Override
    public boolean onPoiClick(LJMapPoi userMarker) {
        return false;
    }

    @Override
    public void onMapClick(Coordinate coordinate) {
        // Acts only while the drag view is visible; collapsePanel makes it invisible, so a second
        // map click does nothing until something shows it again.
        if (this.activity.mDragView.getVisibility() == View.VISIBLE) {
            this.activity.mSlidingLayout.setTouchEnabled(false);
            this.activity.collapsePanel();
            if (this.activity.presenter.getFilterText() != null) {
                this.activity.presenter.showTip(this.activity.presenter.getFilterText());
            }
            if (this.activity.presenter != null) {
                this.activity.presenter.onMapClick(coordinate);
            }
        }
    }
}
