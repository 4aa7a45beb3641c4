package com.torneza.android.common.view;

public interface OnRecyclerViewItemClickListener {
    default void onItemClick(android.view.View p0, java.lang.String p1) {
    }
    default void uploadClick(java.lang.String p0, java.lang.String p1) {
    }
    default void uploadItemClick(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
}
