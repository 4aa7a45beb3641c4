/*
 * A ScrollView that reports each change of scroll position to a collector obtained through
 * AnalyticsUtils. The collector is looked up on the first scroll and cached. While the lookup
 * gives null, no report is made and the lookup is tried again on the next scroll.
 */
package com.cydetec.sdk.analytics.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.utils.AnalyticsUtils;
import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

public class AnalyticsScrollView extends ScrollView {

    private ScrollViewCollector mCollector;

    public AnalyticsScrollView(Context context) {
        super(context);
    }

    public AnalyticsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticsScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The framework's own handling runs first. Then only the new horizontal and vertical
        // offsets (l, t) go to the collector; the old offsets are dropped.
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollViewCollector collector = getCollector();
        if (collector != null) {
            collector.onScrollChanged(l, t);
        }
    }

    @Nullable
    private ScrollViewCollector getCollector() {
        // Once a non-null collector is cached, later scrolls skip the lookup through the page data
        // manager.
        if (mCollector != null) {
            return mCollector;
        }
        mCollector = AnalyticsUtils.getCollector(this);
        return mCollector;
    }
}
