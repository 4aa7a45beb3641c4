/*
 * Stacks a pull-down header above a frame that holds the subclass's refreshable view and overlays,
 * and turns vertical drags into header movement. onInterceptTouchEvent decides for each gesture
 * whether to take it over. onTouchEvent then moves the header by changing its top margin, and
 * setRefreshing and onRefreshComplete switch between the refreshing state and the resting one. The
 * fields dragging, pullingUp, refreshing and pull are shared by these methods and by onLayout,
 * which puts the header offset back after a layout pass whenever no drag is going on. A pull up
 * never moves anything on screen; it can only call onLoadMore on release.
 */
package com.cydetec.sh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A view that can be pulled down to refresh (and up to load more). The subclass makes the
 * refreshable view (createRefreshableView(Context, AttributeSet)), the header
 * (createLoadingLayout(Context, Mode, TypedArray)), says when its view is at its start
 * (isReadyForPullStart()) or end (isReadyForPullEnd()), and hears the pulls: onRefreshing()
 * refresh, onLoadMore() load more, onReset() reset. onRefreshComplete() ends a refresh.
 */
public abstract class PullViewBase extends LinearLayout {

    /**
     * Finger travel is divided by this, so a 120 px drag reveals 60 px of header.
     */
    private static final float FRICTION = 2f;

    private final LoadingLayoutBase header;
    private final View refreshableView;
    private final int touchSlop;
    private float startY;
    private boolean dragging;
    private boolean pullingUp;
    private boolean refreshing;
    /**
     * Header pixels revealed by the current pull-down, already divided by FRICTION; it is 0 at
     * rest and while refreshing.
     */
    private int pull;

    public PullViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[0]);
        // Runs from the superclass constructor, before the subclass's own field initializers, so
        // createLoadingLayout and handleStyledAttributes must not rely on subclass fields; the
        // TypedArray is recycled right after they return, so neither may keep it.
        header = createLoadingLayout(context, Mode.PULL_FROM_START, attributes);
        handleStyledAttributes(attributes);
        attributes.recycle();
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout root = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        root.addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addOverlayViews(root);
        // A height of 0 with weight 1 makes the frame take all the height left below the header.
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract LoadingLayoutBase createLoadingLayout(Context context, Mode mode, TypedArray attrs);

    protected abstract void handleStyledAttributes(TypedArray attrs);

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /** Adds views over the refreshable view (empty or error states). */
    protected void addOverlayViews(FrameLayout rootView) {
    }

    /** Pulled up at the end: load more. */
    protected abstract void onLoadMore();

    /** Back at rest after a refresh. */
    protected abstract void onReset();

    /** Released far enough: refresh. */
    protected abstract void onRefreshing();

    protected abstract boolean isReadyForPullEnd();

    protected abstract boolean isReadyForPullStart();

    public View getRefreshableView() {
        return refreshableView;
    }

    /**
     * Prefers the header's declared content size and falls back to its measured height, which is 0
     * until the header has been measured.
     */
    private int headerSize() {
        int size = header.getContentSize();
        return size > 0 ? size : header.getMeasuredHeight();
    }

    /**
     * A negative top margin pushes the header up out of sight: with a size of 100, visible 0 gives
     * -100 (hidden), 40 gives -60 and 100 gives 0 (fully shown).
     */
    private void setHeaderOffset(int visible) {
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.topMargin = visible - headerSize();
        header.setLayoutParams(lp);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        // While refreshing, the whole header stays visible (margin 0); otherwise the current pull
        // decides how much shows.
        int wanted = (refreshing ? headerSize() : pull) - headerSize();
        // Skipped during a drag because onTouchEvent sets the margin itself, and skipped before
        // the header has a size; it is only set when it differs, since setLayoutParams asks for
        // another layout.
        if (!dragging && lp.topMargin != wanted && headerSize() > 0) {
            lp.topMargin = wanted;
            header.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During a refresh no new pull can start, and every touch goes to the children.
        if (refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                // Once a move passes the touch slop at a ready end, returning true takes the rest
                // of the gesture from the children; pull-down is checked first.
                if (dy > touchSlop && isReadyForPullStart()) {
                    dragging = true;
                    pullingUp = false;
                } else if (-dy > touchSlop && isReadyForPullEnd()) {
                    dragging = true;
                    pullingUp = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures this view did not take over get the default handling.
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!pullingUp) {
                    // A finger 150 px below startY gives a pull of 75; moving back above the start
                    // clamps it to 0.
                    pull = Math.max(0, (int) ((ev.getY() - startY) / FRICTION));
                    int size = Math.max(1, headerSize());
                    // With a header size of 100 and a pull of 75, the margin shows 75 px, onPull
                    // gets 0.75 and pullToRefresh is called; a pull of 130 calls releaseToRefresh
                    // instead. The offset is capped at twice the size, and the scale at 1.
                    setHeaderOffset(Math.min(pull, size * 2));
                    header.onPull(Math.min(1f, pull / (float) size));
                    if (pull >= size) header.releaseToRefresh();
                    else header.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pullingUp) {
                    // Loads more only when the finger ended more than three touch slops above
                    // where it went down.
                    if (startY - ev.getY() > touchSlop * 3) onLoadMore();
                } else if (pull >= headerSize() && headerSize() > 0) {
                    setRefreshing(true);
                } else {
                    pull = 0;
                    setHeaderOffset(0);
                    header.reset();
                }
                return true;
            default:
                return true;
        }
    }

    /** Shows the header refreshing (and asks the subclass to refresh), or puts it away. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            this.refreshing = true;
            // Clears pull so that onLayout, seeing refreshing, keeps the header fully shown.
            pull = 0;
            setHeaderOffset(headerSize());
            header.refreshing();
            onRefreshing();
        } else {
            // Ending goes through onRefreshComplete, so subclasses that override it also see
            // setRefreshing(false).
            onRefreshComplete();
        }
    }

    /** Ends a refresh: the header goes back out of sight. */
    protected void onRefreshComplete() {
        // With no refresh and no pull there is nothing to undo, so onReset is not called again for
        // a header already at rest.
        if (!refreshing && pull == 0) return;
        refreshing = false;
        pull = 0;
        setHeaderOffset(0);
        header.reset();
        onReset();
    }
}
