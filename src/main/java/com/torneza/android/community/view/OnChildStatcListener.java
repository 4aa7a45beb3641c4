package com.torneza.android.community.view;

public interface OnChildStatcListener {
    default void setData(com.torneza.android.community.model.CounterpartSchoolBean p0) {
    }
    default boolean isExpanded() {
        return false;
    }
    default void onChildScrolled(int p0, boolean p1, android.widget.ScrollView p2) {
    }
    default void bindData(com.torneza.android.community.model.CommunityHouseBean p0) {
    }
    default boolean isStatsEnabled() {
        return false;
    }
    default void bindScrollStats(int p0, boolean p1, android.widget.ScrollView p2) {
    }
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
