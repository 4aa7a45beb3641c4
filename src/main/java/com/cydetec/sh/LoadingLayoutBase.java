package com.cydetec.sh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header a PullViewBase shows while it is pulled: pullToRefresh() pulling, onPull(scale) how
 * far (1 is the header's full size), releaseToRefresh() far enough to refresh on release,
 * refreshing() refreshing, reset() back at rest.
 */
public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    public LoadingLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The height the header needs to show fully. */
    public abstract int getContentSize();

    public abstract void pullToRefresh();

    public abstract void refreshing();

    public abstract void onPull(float scaleOfLayout);

    public abstract void releaseToRefresh();

    public abstract void reset();
}
