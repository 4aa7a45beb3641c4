package com.torneza.base;

import android.view.View;

/**
 * Hears each row a list adapter binds, to tag it for analytics.
 */
public interface OnAnalysicsAdapterListener<T> {

    /** Row locate was bound to view with data. */
    void onItemAnalytics(int locate, View view, T data);

    /** The same hook under the names the list adapters call it by. */
    default void onItemView(int position, View view, T data) {
        onItemAnalytics(position, view, data);
    }

    default void onGetView(int position, View view, T data) {
        onItemAnalytics(position, view, data);
    }
}
