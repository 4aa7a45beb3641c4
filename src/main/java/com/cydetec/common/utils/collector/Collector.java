package com.cydetec.common.utils.collector;

import android.support.annotation.NonNull;

/**
 * Device and app information collectors, each named by an id.
 */
public interface Collector {

    String TAG = "Collector";

    /**
     * One kind of information (e.g. memory, package sizes).
     */
    interface CollectorHandler {

        /** @return true when handlerName names this collector (case-insensitive id) */
        boolean canHandle(String handlerName);

        /** @return the information as "key=value" lines */
        @NonNull
        String collect();

        String ID();

        /** @return true when the collected text may be reused instead of collected again */
        boolean shouldCache();
    }
}
