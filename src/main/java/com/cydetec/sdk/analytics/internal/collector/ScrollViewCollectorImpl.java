/*
 * Tracks the deepest vertical scroll offset seen for one ScrollView. On report, it sends that
 * offset and whether the view reached its bottom to AnalyticsEventDispatcher. Offsets arrive
 * through onScrollChanged.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;
import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

class ScrollViewCollectorImpl implements ScrollViewCollector {

    private int mMaxScrollDistance = 0;
    private ScrollView mScrollView;

    static ScrollViewCollectorImpl newCollector(@NonNull ScrollView scrollView) {
        return new ScrollViewCollectorImpl(scrollView);
    }

    private ScrollViewCollectorImpl(@NonNull ScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    public void onScrollChanged(int l, int t) {
        // Only the vertical offset t counts and l is ignored. Negative offsets, for example from
        // overscroll, leave the maximum at 0.
        if (t > mMaxScrollDistance) {
            mMaxScrollDistance = t;
        }
    }

    void report() {
        // With no child there is no content height to compare against, so nothing is reported.
        if (mScrollView == null || mScrollView.getChildCount() < 1) {
            return;
        }

        // ScrollView hosts a single direct child, so its height is the full content height.
        View childView = mScrollView.getChildAt(0);
        int scrollChildHeight = childView.getHeight();
        int scrollableHeight = mScrollView.getHeight() - mScrollView.getPaddingTop() - mScrollView.getPaddingBottom();

        // Bottom is reached when the maximum offset reaches or passes the scroll range. Example:
        // child 2000, view 800 with no padding, gives 1200.
        boolean isScrollToBottom = mMaxScrollDistance >= (scrollChildHeight - scrollableHeight);
        AnalyticsEventDispatcher.getInstance().onScrollViewEvent(mScrollView, mMaxScrollDistance, isScrollToBottom);
    }
}
