package com.torneza.android.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class StatsLinearLayout extends LinearLayout {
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
}
