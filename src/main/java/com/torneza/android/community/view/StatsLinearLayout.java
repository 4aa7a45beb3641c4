package com.torneza.android.community.view;

public class StatsLinearLayout extends android.widget.LinearLayout {
    public StatsLinearLayout(android.content.Context p0) {
        super(p0);
    }
    public StatsLinearLayout(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public boolean isExpanded() {
        return false;
    }
    public void checkViewState(android.widget.ScrollView p0, com.torneza.android.community.view.OnViewStateChangedListener p1, float p2) {
    }
    public boolean isStatsEnabled() {
        return false;
    }
    public void bindScrollView(android.widget.ScrollView p0, com.torneza.android.community.view.OnViewStateChangedListener p1, float p2) {
    }
    public boolean hasChildStats() {
        return false;
    }
    public void trackChildVisibility(android.widget.ScrollView p0, com.torneza.android.community.view.OnViewStateChangedListener p1, float p2) {
    }
}
