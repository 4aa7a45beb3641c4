package com.torneza.android.community.view;

public interface OnViewStateChangedListener {
    default void bindData(com.torneza.android.community.model.CommunityDetailFirstPartBean p0) {
    }
    default void onViewStateChanged(int p0, boolean p1) {
    }
    default void setData(com.torneza.android.community.model.HotReviewsBean p0) {
    }
    default void onStateChanged(int p0, boolean p1) {
    }
}
