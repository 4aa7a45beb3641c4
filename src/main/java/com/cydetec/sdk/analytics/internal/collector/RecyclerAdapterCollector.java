/*
 * Keeps the highest bound position for one RecyclerView adapter and passes it, with the adapter,
 * to AnalyticsEventDispatcher on report.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;

class RecyclerAdapterCollector {

    /**
     * Starting at 0 means a report with no binds and a report with only position 0 bound both send
     * 0.
     */
    private int mMaxItemPosition = 0;
    private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter;

    RecyclerAdapterCollector(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
    }

    void updateMaxPosition(int position) {
        if (position > mMaxItemPosition) {
            mMaxItemPosition = position;
        }
    }

    void report() {
        AnalyticsEventDispatcher.getInstance().onRecyclerAdapterEvent(mAdapter, mMaxItemPosition);
    }
}
