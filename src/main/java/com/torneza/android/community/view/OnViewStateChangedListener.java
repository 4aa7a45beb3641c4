package com.torneza.android.community.view;

public interface OnViewStateChangedListener {
    java.util.List<java.lang.String> UIUtils = null;

    default void onStateChanged(int p0, boolean p1) {
    }
    default void bindData(com.torneza.android.community.model.CommunityDetailFirstPartBean p0) {
    }
    default void onViewStateChanged(int p0, boolean p1) {
    }
    default void uploadSecondHouseShown(int p0, int p1) {
    }
    default void uploadRentHouseShown(int p0, int p1) {
    }
    default void setData(com.torneza.android.community.model.HotReviewsBean p0) {
    }
    default void get(int p0) {
    }
    default void uploadMonthlyReportShown(int p0) {
    }
}
