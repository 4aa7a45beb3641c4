package com.torneza.android.common.view;

public interface OnRecyclerViewItemClickListener {
    default void onItemClick(android.view.View p0, java.lang.String p1) {
    }
}
