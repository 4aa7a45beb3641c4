/*
 * Tracks the highest bound position for each RecyclerView on a page, keyed by a string id derived
 * from its adapter. onBindViewHolder skips adapters with no id, logging only in debug builds.
 * Otherwise it reuses or creates the collector for that id and raises its maximum.
 * beforeActivityLeave reports and clears all collectors, but only when
 * ViewIdExtractor.RECYCLER_VIEW_AVAILABLE is true.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

import java.util.Hashtable;
import java.util.Map;

public class RecyclerAdapterCollectorManager {

    private static final String TAG = "RecyclerAdapterCollectorManager";

    /**
     * Hashtable rejects null keys; the empty-id check before put ensures none is stored. Each
     * single call is synchronized.
     */
    private final Map<String, RecyclerAdapterCollector> mRecyclerCollector =
            new Hashtable<>();

    public void onBindViewHolder(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                 @NonNull RecyclerView.ViewHolder holder, int position) {
        String id = AnalyticsTools.getRecyclerViewIdFromAdapter(adapter);
        if (TextUtils.isEmpty(id)) {
            if (AnalyticsSdk.getDependency().isDebug()) {
                Logg.e(TAG, "%s do not provide any id info, ignored", adapter.getClass().getName());
            }
            return;
        }
        RecyclerAdapterCollector collector = mRecyclerCollector.get(id);
        if (collector == null) {
            // The adapter from the first bind under an id is kept. Later adapters with the same id
            // only raise the position.
            collector = new RecyclerAdapterCollector(adapter);
            mRecyclerCollector.put(id, collector);
        }
        collector.updateMaxPosition(position);
    }

    /* package */ void beforeActivityLeave() {
        // When this is false, collectors stay in the map and are neither reported nor cleared.
        if (ViewIdExtractor.RECYCLER_VIEW_AVAILABLE) {
            for (RecyclerAdapterCollector recyclerAdapterCollector : mRecyclerCollector.values()) {
                recyclerAdapterCollector.report();
            }
            mRecyclerCollector.clear();
        }
    }
}
