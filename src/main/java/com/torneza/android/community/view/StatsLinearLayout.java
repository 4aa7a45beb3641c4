package com.torneza.android.community.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class StatsLinearLayout extends LinearLayout {
    /** Children that have been on screen at least once, for exposure statistics. */
    private final java.util.Set<View> seenChildren = new java.util.HashSet<View>();

    public StatsLinearLayout(Context context) {
        super(context);
    }
    public StatsLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public boolean isExpanded() {
        return false;
    }
    public void checkViewState(ScrollView scrollView, OnViewStateChangedListener onViewStateChangedListener, float value) {
    }
    public boolean isStatsEnabled() {
        return false;
    }
    public ScrollView bindScrollView(ScrollView scrollView, OnViewStateChangedListener onViewStateChangedListener, float value) {
        return null;
    }
    public boolean hasChildStats() {
        return false;
    }
    public void trackChildVisibility(ScrollView scrollView, OnViewStateChangedListener onViewStateChangedListener, float value) {
    }

    /**
     * Marks each child that now shows on screen (inside the scroll view's window) as seen.
     *
     * @return the number of children seen so far
     */
    public int updateVisibleItems(ScrollView scrollView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.getLocalVisibleRect(new Rect())) {
                seenChildren.add(child);
            }
        }
        return seenChildren.size();
    }
}
