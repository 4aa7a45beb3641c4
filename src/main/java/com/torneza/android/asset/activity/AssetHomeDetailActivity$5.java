/*
 * Turns the scroll offset into a fade ratio for the title bar by dividing it by a fixed threshold;
 * touch and scroll-stop events are ignored.
 */
package com.torneza.android.asset.activity;

import android.view.MotionEvent;

import com.torneza.view.MyScrollView;

class AssetHomeDetailActivity$5 implements MyScrollView.OnScrollListener {
    private static final int SCROLL_THRESHOLD = 440;
    final AssetHomeDetailActivity activity;

    AssetHomeDetailActivity$5(AssetHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
    }

    @Override
    public void onScroll(int scrollOffset) {
        // Example: an offset of 220 gives 0.5, 440 gives 1.0, and 660 gives 1.5, which
        // updateTitleAlpha treats as fully opaque.
        AssetHomeDetailActivity.updateTitleAlphaOf(this.activity, ((float) scrollOffset) / ((float) SCROLL_THRESHOLD));
    }

    @Override
    public void onScrollStop(int topDiff) {
    }
}
