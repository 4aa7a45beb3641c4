package com.torneza.android.common.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that turns to its next page (after the last, the first) every interval once its auto
 * scroll is started; swiping by hand can be turned off.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 3000;
    private boolean autoScrollEnabled = true;
    private boolean scrollEnabled = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            startAutoScroll();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }
    public AutoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setScrollEnabled(Boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
    public void setInterval(long interval) {
        this.interval = interval;
    }
    /** Turns the page after the interval, and from then on every interval while auto scroll is enabled. */
    public void startAutoScroll() {
        removeCallbacks(turn);
        if (autoScrollEnabled) {
            postDelayed(turn, interval);
        }
    }
    public void setAutoScrollEnabled(boolean autoScrollEnabled) {
        this.autoScrollEnabled = autoScrollEnabled;
        if (!autoScrollEnabled) {
            removeCallbacks(turn);
        }
    }
    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
