/*
 * Panel slide listener that acts only when the panel ends a drag in the expanded state; other
 * transitions, such as to anchored or collapsed, do nothing.
 */
package com.torneza.android.map;

import android.view.View;

import com.torneza.android.R;
import com.torneza.android.community.utils.AnimateUtil;
import com.torneza.android.map.model.ShowHouseListFilterEvent;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.EventBus;

class MapShowByCommuteActivity$4 extends SlidingUpPanelLayout.SimplePanelSlideListener {
    final MapShowByCommuteActivity activity;

    MapShowByCommuteActivity$4(MapShowByCommuteActivity mapShowByCommuteActivity) {
        this.activity = mapShowByCommuteActivity;
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (previousState == SlidingUpPanelLayout.PanelState.DRAGGING && newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.activity.mPanelView.setVisibility(View.VISIBLE);
            // Turning off drag interception and panel touch leaves the expanded panel fixed until
            // code collapses it, as collapsePanel does.
            this.activity.mDragView.setIntercepting(false);
            this.activity.mSlidingLayout.setTouchEnabled(false);
            // Posted on the default EventBus so subscribers elsewhere can show the house list
            // filter.
            EventBus.getDefault().post(new ShowHouseListFilterEvent());
            AnimateUtil.showPanel(this.activity.mPanelView, this.activity.mPanelTvOption);
            AnimateUtil.showFromTop(this.activity.mPanelView.findViewById(R.id.title_bar_panel));
            // The tip is hidden first and shown again only when the presenter still holds filter
            // text.
            this.activity.mTipTv.setTipShown(false);
            if (this.activity.presenter.getFilterText() != null) {
                this.activity.presenter.showTip(this.activity.presenter.getFilterText());
            }
        }
    }
}
