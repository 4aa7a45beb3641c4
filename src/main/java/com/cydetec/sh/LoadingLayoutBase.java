package com.cydetec.sh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header a PullViewBase shows while it is pulled: a() pulling, a(scale) how far (1 is the
 * header's full size), c() far enough to refresh on release, b() refreshing, d() back at rest.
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

    public abstract void a();

    public abstract void b();

    public abstract void a(float scaleOfLayout);

    public abstract void c();

    public abstract void d();
}
