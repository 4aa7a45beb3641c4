package com.torneza.android.community.view;

public interface OnChildStatcListener {
    void setData(com.torneza.android.community.model.CounterpartSchoolBean p0);
    boolean isExpanded();
    void onChildScrolled(int p0, boolean p1, android.widget.ScrollView p2);
    void bindData(com.torneza.android.community.model.CommunityHouseBean p0);
    boolean isStatsEnabled();
    void bindScrollStats(int p0, boolean p1, android.widget.ScrollView p2);
    default boolean hasStatsData() {
        return false;
    }
    default void scrollStats(int p0, boolean p1, android.widget.ScrollView p2) {
    }
    default boolean isChildStatsEnabled() {
        return false;
    }
    default void onChildStatsScroll(int p0, boolean p1, android.widget.ScrollView p2) {
    }
}
