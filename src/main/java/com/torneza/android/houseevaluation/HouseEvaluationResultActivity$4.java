/*
 * Scroll listener that paints the title bar and the status bar tint with title_bar_bg once the
 * content has scrolled, and makes them transparent again at the top. Touch and scroll-stop events
 * are ignored.
 */
package com.torneza.android.houseevaluation;

import android.graphics.Color;
import android.view.MotionEvent;

import com.torneza.android.R;
import com.torneza.view.MyScrollView;

class HouseEvaluationResultActivity$4 implements MyScrollView.OnScrollListener {
    final HouseEvaluationResultActivity activity;

    HouseEvaluationResultActivity$4(HouseEvaluationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent ev) {
    }

    @Override
    public void onScroll(int l) {
        // Any offset above 0 counts as scrolled. For example, onScroll(1) paints the bars, while
        // onScroll(0) or a negative offset clears them.
        if (l > 0) {
            this.activity.tintManager.setStatusBarTintResource(R.color.title_bar_bg);
            this.activity.titleBarView.setBackgroundColor(this.activity.getResources().getColor(R.color.title_bar_bg));
            return;
        }
        // Color value 0 is fully transparent ARGB, which matches Color.TRANSPARENT on the next
        // line.
        this.activity.tintManager.setStatusBarTintColor(0);
        this.activity.titleBarView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onScrollStop(int l) {
    }
}
