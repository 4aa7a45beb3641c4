/*
 * Adds list behaviour to the pull-to-refresh base. It installs itself as the inner list's scroll
 * listener and tracks whether the last rows are on screen. When scrolling stops there, it calls
 * the OnLastItemVisibleListener, first showing the subclass's load-more footer if the footer is
 * enabled. A caller's own scroll listener is kept separately and receives every event afterwards.
 * Empty views are placed in the wrapper around the list and handed to the list, and the pull
 * checks read the list's first and last visible rows.
 */
package com.torneza.view.refresh.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around a list (an AbsListView). It reports the last row coming into view to the
 * OnLastItemVisibleListener, shows the load-more footer meanwhile (setFooterLoading) when the
 * footer is enabled, and hosts the list's empty view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends View> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    /** The load-more footer a subclass builds, or null. */
    protected View footerView;

    /** The load-more row under the list, or null where the list has none. */
    public View getFooterView() {
        return footerView;
    }
    /**
     * Off by default, so reaching the end calls the listener without showing the footer.
     */
    private boolean footerEnabled;
    /**
     * Updated on every onScroll and read when scrolling goes idle.
     */
    private boolean lastItemVisible;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private AbsListView.OnScrollListener onScrollListener;
    private View emptyView;

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
        // Runs after the base constructor has created the list; this object stays the list's
        // scroll listener, and setOnScrollListener below only stores a delegate.
        listView().setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView().setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode) {
        super(context, mode);
        listView().setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        listView().setOnScrollListener(this);
    }

    private AbsListView listView() {
        return (AbsListView) getRefreshableView();
    }

    @Override
    protected void applyStyledAttributes(TypedArray a) {
        super.applyStyledAttributes(a);
    }

    /** Whether reaching the last row shows the load-more footer. */
    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
        if (!enabled) {
            // Disabling also hides a footer that is currently showing.
            setFooterLoading(false);
        }
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    /** Shows (true) or hides the load-more footer; subclasses with a footer override this. */
    public void setFooterLoading(boolean loading) {
        if (footerView != null) {
            footerView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    /**
     * Does not replace the list's listener; this view keeps receiving scroll events and passes
     * them on.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // A finished refresh also ends a load-more, so one call hides both indicators.
        setFooterLoading(false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end counts as reached one row early: with first row 5, 4 rows visible and 10 in
        // total, 9 is at least 9, so it is true. An empty list never counts.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops at the end, not on every scroll step, so a fling ending at
        // the bottom calls the listener once; each later stop there calls it again.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemVisible
                && onLastItemVisibleListener != null) {
            if (footerEnabled) {
                setFooterLoading(true);
            }
            onLastItemVisibleListener.onLastItemVisible();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /** Shows emptyView in place of the list while the list is empty. */
    public void setEmptyView(View newEmptyView) {
        setEmptyViewInternal(newEmptyView);
    }

    public final void setEmptyViewInternal(View newEmptyView) {
        // The empty view lives in the wrapper, over the list, and only the latest one is kept
        // there.
        FrameLayout wrapper = getRefreshableViewWrapper();
        if (emptyView != null) {
            wrapper.removeView(emptyView);
        }
        emptyView = newEmptyView;
        if (newEmptyView != null) {
            // Being clickable, the empty view consumes touches on itself instead of passing them
            // through.
            newEmptyView.setClickable(true);
            ViewParent parent = newEmptyView.getParent();
            // A view can have only one parent, so it is detached before being added to the
            // wrapper.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(newEmptyView);
            }
            wrapper.addView(newEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        T list = getRefreshableView();
        // Lists that send setEmptyView to this view must get the direct call, or the two would
        // keep calling each other.
        if (list instanceof EmptyViewMethodAccessor) {
            ((EmptyViewMethodAccessor) list).setEmptyViewDirect(newEmptyView);
        } else {
            ((AbsListView) list).setEmptyView(newEmptyView);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        AbsListView list = listView();
        // An empty or not yet laid-out list counts as being at both ends, so pulls still work on
        // it.
        if (list.getAdapter() == null || list.getAdapter().isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // Ready when the first adapter row is on screen and the top child's top is not above zero,
        // that is, nothing is scrolled off the top.
        return list.getFirstVisiblePosition() <= 0 && list.getChildAt(0).getTop() >= list.getTop() - list.getTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        AbsListView list = listView();
        if (list.getAdapter() == null || list.getAdapter().isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // Ready only when the last row is shown and its bottom is inside the list: with 20 rows,
        // last visible position 19 and the last child's bottom at 780 in an 800 px list, the
        // result is true.
        int lastIndex = list.getCount() - 1;
        if (list.getLastVisiblePosition() >= lastIndex) {
            View last = list.getChildAt(list.getChildCount() - 1);
            return last != null && last.getBottom() <= list.getHeight();
        }
        return false;
    }
}
