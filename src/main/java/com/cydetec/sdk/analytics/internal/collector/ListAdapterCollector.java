package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;

/**
 * Keeps the deepest position of a list (AdapterView) that was shown on the page, and reports it
 * when the page is left.
 */
class ListAdapterCollector {

    private int mMaxItemPosition = 0;
    private final AdapterView mAdapterView;
    private final Adapter mAdapter;

    ListAdapterCollector(@NonNull AdapterView adapterView, @NonNull Adapter adapter) {
        mAdapterView = adapterView;
        mAdapter = adapter;
    }

    void updateMaxPosition(int position) {
        if (position > mMaxItemPosition) {
            mMaxItemPosition = position;
        }
    }

    void report() {
        AnalyticsEventDispatcher.getInstance().onListAdapterEvent(mAdapterView, mAdapter, mMaxItemPosition);
    }
}
