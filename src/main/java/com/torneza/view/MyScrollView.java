/*
 * Extends ScrollView with listener callbacks. onScrollChanged sends each new scrollY to the
 * OnScrollListeners and, when one is set, the offsets and maximum scroll ranges to a
 * PullToRefreshScrollView listener. onTouchEvent passes every touch on. On release it polls
 * scrollY every STOP_CHECK_DELAY ms until the value holds still, then fires onScrollStop.
 * overScrollBy adds up how far a touch drags down past the top and reports that running distance
 * through onPullDown, and the release sets it back to zero.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.torneza.view.refresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports its vertical scroll (to fade a title bar, say), its touches, when a fling
 * comes to rest and a pull past the top to OnScrollListeners, and each scroll change to an
 * enclosing PullToRefreshScrollView's OnScrollChangedListener.
 */
public class MyScrollView extends ScrollView {

    /** Scroll callbacks; a screen overrides the ones it needs. */
    public interface OnScrollListener {
        default void onScroll(int scrollY) {
        }

        default void onTouch(MotionEvent event) {
        }

        /** A fling or drag has come to rest at this scroll. */
        default void onScrollStop(int scrollY) {
        }

        /** A pull down at the top, by distance (positive). */
        default void onPullDown(int distance) {
        }
    }

    private static final int STOP_CHECK_DELAY = 100;

    private final List<OnScrollListener> listeners = new ArrayList<OnScrollListener>();
    private PullToRefreshScrollView.OnScrollChangedListener scrollChangedListener;
    /**
     * -1 means no check has run yet. Each release sets this to the scroll position at that moment.
     */
    private int lastStopCheckY = -1;
    private int pulled;
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // The scroll counts as at rest when two checks in a row read the same value. Released
            // at 300, the check 100 ms later reads 420, stores it and reposts, and the next reads
            // 420 again and reports onScrollStop(420). A release with no movement reports after
            // one delay.
            if (y == lastStopCheckY) {
                // Iterating over a copy lets a listener add or remove listeners during the
                // callback without a ConcurrentModificationException.
                for (OnScrollListener l : new ArrayList<OnScrollListener>(listeners)) {
                    l.onScrollStop(y);
                }
            } else {
                lastStopCheckY = y;
                postDelayed(this, STOP_CHECK_DELAY);
            }
        }
    };

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Null and duplicate listeners are ignored, so no listener is called twice for one event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        // Replaces every listener with this one, or with none if it is null.
        listeners.clear();
        addOnScrollListener(listener);
    }

    public void setOnScrollChangedListener(PullToRefreshScrollView.OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    /** Back to the top, reported as a scroll to 0. */
    public void resetScroll() {
        // scrollTo reports nothing when the view is already at the top, so onScroll(0) is sent
        // here explicitly. When the view was not at the top, listeners get 0 twice.
        scrollTo(0, 0);
        for (OnScrollListener l : new ArrayList<OnScrollListener>(listeners)) {
            l.onScroll(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<OnScrollListener>(listeners)) {
            listener.onScroll(t);
        }
        if (scrollChangedListener != null) {
            View child = getChildAt(0);
            // The farthest the view can scroll is content size minus viewport size, floored at 0:
            // a child 2000 tall in an 800-tall view gives 1200, and shorter content gives 0.
            int maxY = child == null ? 0 : Math.max(0, child.getHeight() - getHeight());
            int maxX = child == null ? 0 : Math.max(0, child.getWidth() - getWidth());
            // enclosingRefreshView returns null when no PullToRefreshScrollView contains this
            // view.
            scrollChangedListener.onScrollChanged(enclosingRefreshView(), l, t, maxX, maxY);
        }
    }

    private PullToRefreshScrollView enclosingRefreshView() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof PullToRefreshScrollView) {
                return (PullToRefreshScrollView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        for (OnScrollListener l : new ArrayList<OnScrollListener>(listeners)) {
            l.onTouch(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Brings pulled back to 0 and reports onPullDown(0). If nothing was pulled, the step
            // is 0 and no callback fires.
            pullDown(-pulled);
            lastStopCheckY = getScrollY();
            // Removing any pending check before posting leaves only one check per release.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Counts only touch-driven scrolls at the top. deltaY < 0 is a drag down past the top, and
        // pulled > 0 lets an upward drag shrink the distance. Dragging down by 15 adds 15. With
        // pulled at 20, dragging up by 30 gives max(-20, -30) = -20, so pulled stops at 0 and
        // never goes negative.
        if (isTouchEvent && scrollY == 0 && (deltaY < 0 || pulled > 0)) {
            pullDown(Math.max(-pulled, -deltaY));
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /** Adds this step to the distance pulled past the top and hands the distance on. */
    private void pullDown(int step) {
        // A zero step changes nothing, so listeners are not called.
        if (step == 0) {
            return;
        }
        pulled += step;
        for (OnScrollListener l : new ArrayList<OnScrollListener>(listeners)) {
            l.onPullDown(pulled);
        }
    }
}
