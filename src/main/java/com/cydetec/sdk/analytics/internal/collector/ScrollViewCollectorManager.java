/*
 * Hands out one scroll collector per ScrollView, keyed by identity hash. Repeated
 * obtainScrollCollector calls for the same view return the same object and keep its maximum
 * offset. beforeActivityLeave reports every collector and then empties the map.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

public class ScrollViewCollectorManager {

    private static final String TAG = "ScrollViewCollectorManager";

    private final SparseArray<ScrollViewCollectorImpl> mScrollCollector =
            new SparseArray<>();

    public ScrollViewCollector obtainScrollCollector(@NonNull ScrollView scrollView) {
        int key = System.identityHashCode(scrollView);
        ScrollViewCollectorImpl collector = mScrollCollector.get(key);
        if (collector == null) {
            collector = ScrollViewCollectorImpl.newCollector(scrollView);
            mScrollCollector.put(key, collector);
        }
        return collector;
    }

    /* package */ void beforeActivityLeave() {
        final int count = mScrollCollector.size();
        for (int i = 0; i < count; i++) {
            ScrollViewCollectorImpl collector = mScrollCollector.valueAt(i);
            collector.report();
        }
        // A collector handed out earlier still accepts scroll events after this, but it is no
        // longer reported, so a fresh one must be obtained.
        mScrollCollector.clear();
    }
}
