/*
 * Bundles the scroll, list and recycler collector managers for one page id, each created fresh
 * with the group. beforeActivityLeave makes all three report and reset.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;

public class PageCollectorGroup {

    public final String mPageId;

    public final ScrollViewCollectorManager mScrollViewCollectorManager;
    public final ListAdapterCollectorManager mListAdapterCollectorManager;
    public final RecyclerAdapterCollectorManager mRecyclerCollectorManager;

    public PageCollectorGroup(@NonNull String pageId) {
        mPageId = pageId;
        mScrollViewCollectorManager = new ScrollViewCollectorManager();
        mListAdapterCollectorManager = new ListAdapterCollectorManager();
        mRecyclerCollectorManager = new RecyclerAdapterCollectorManager();
    }

    /**
     * The scroll and list managers clear their maps after reporting, so a second call reports
     * nothing from them.
     */
    public void beforeActivityLeave() {
        mScrollViewCollectorManager.beforeActivityLeave();
        mListAdapterCollectorManager.beforeActivityLeave();
        mRecyclerCollectorManager.beforeActivityLeave();
    }
}
