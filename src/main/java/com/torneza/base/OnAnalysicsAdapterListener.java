package com.torneza.base;

import android.view.View;

/**
 * Hears each row a list adapter binds, to tag it for analytics.
 */
public interface OnAnalysicsAdapterListener<T> {

    /** Row locate was bound to view with data. */
    void onItemAnalytics(int locate, View view, T data);
}
