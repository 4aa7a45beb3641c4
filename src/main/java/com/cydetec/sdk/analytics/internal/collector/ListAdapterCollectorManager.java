/*
 * Records, for each AdapterView on a page, the highest position its adapter has been asked to
 * build a view for, and reports each one when the page is left. onListAdapterGetView walks up from
 * the parent to the nearest AdapterView and gets or creates that view's collector. It then raises
 * the collector's maximum position. beforeActivityLeave reports every collector and empties the
 * map, so the next visit starts fresh.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

public class ListAdapterCollectorManager {

    private static final String TAG = "ListAdapterCollectorMan";

    private final SparseArray<ListAdapterCollector> mListCollector = new SparseArray<>();

    public void onListAdapterGetView(@NonNull Adapter adapter, @NonNull ViewGroup parent, int position) {
        AdapterView adapterView = findAdapterView(parent);
        if (adapterView == null) {
            Logg.e(TAG, "Adapter(%s) not attached to AdapterView, not collecting this AdapterView(ListView), parentView: %s",
                    AnalyticsTools.getClassName(adapter), AnalyticsTools.getClassName(parent));
            return;
        }
        // The identity hash is used, not equals or hashCode, so two distinct list views each get
        // their own collector.
        int key = System.identityHashCode(adapterView);
        ListAdapterCollector collector = mListCollector.get(key);
        if (collector == null) {
            // The adapter from the first call is kept. Later calls for the same view with a
            // different adapter only update the position.
            collector = new ListAdapterCollector(adapterView, adapter);
            mListCollector.put(key, collector);
        }
        collector.updateMaxPosition(position);
    }

    /* package */ void beforeActivityLeave() {
        final int count = mListCollector.size();
        for (int i = 0; i < count; i++) {
            ListAdapterCollector collector = mListCollector.valueAt(i);
            collector.report();
        }
        mListCollector.clear();
    }

    private static AdapterView findAdapterView(@NonNull ViewGroup parent) {
        ViewParent cur = parent;
        // The search starts at parent itself and stops at the first ancestor that is not a
        // ViewGroup, such as the view root or null, so an unattached parent returns null.
        while (cur instanceof ViewGroup) {
            if (cur instanceof AdapterView) {
                return (AdapterView) cur;
            }
            cur = cur.getParent();
        }
        return null;
    }
}
