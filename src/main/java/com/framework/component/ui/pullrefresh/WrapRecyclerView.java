/*
 * Extends RecyclerView to fire a load-more callback once each time the list reaches its end. A
 * scroll listener, added at construction, checks on each scroll state change whether the last item
 * is visible and fully inside the view. It calls onLoadMore only on the change from not-at-bottom
 * to at-bottom. The listener comes from setOnRefreshListener or from an adapter that implements
 * OnRefreshListener, and the later of the two calls wins.
 */
package com.framework.component.ui.pullrefresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.sh.OnRefreshListener;

public class WrapRecyclerView extends RecyclerView {

    private boolean wasAtBottom;
    private OnRefreshListener refreshListener;
    private OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // With no listener set, no bottom check runs at all, so wasAtBottom is not updated
            // either.
            if (refreshListener != null) {
                if (checkLoadMore()) {
                    loadMore();
                }
            }
        }
    };

    public WrapRecyclerView(Context context) {
        this(context, null);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Turns off splitting of multi-touch events across child views.
        setMotionEventSplittingEnabled(false);
        addOnScrollListener(scrollListener);

        setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // An adapter that does not implement the interface leaves the current listener in place.
        if (adapter instanceof OnRefreshListener) {
            refreshListener = (OnRefreshListener) adapter;
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    void loadMore() {
        refreshListener.onLoadMore();
    }

    public void loadComplete() {
        // Forwards to the listener's onRefresh, and throws NullPointerException when no listener
        // was ever set.
        refreshListener.onRefresh();
    }

    public void resetState() {
    }

    // 仅在刚滚动到底部时返回true，停留在底部时不重复触发
    private boolean checkLoadMore() {
        boolean atBottom = isAtBottom();
        // Edge trigger: bottom states false, true, true, false give results false, true, false,
        // false, so staying at the bottom across several scroll state changes loads only once.
        if (atBottom && wasAtBottom)
            atBottom = false;
        else
            wasAtBottom = atBottom;
        return atBottom;
    }

    boolean isAtBottom() {
        // Short-circuit order matters: with items present, NO_POSITION (-1) fails the position
        // test, so getChildAt below runs only when a child exists. Example: with 20 items, a last
        // child at position 19 whose bottom is 1800 in an 1800-pixel-tall view gives true.
        return getAdapter() != null
                && getAdapter().getItemCount() != 0
                && getLastVisiblePosition() >= getAdapter().getItemCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight();
    }

    private int getLastVisiblePosition() {
        int position = RecyclerView.NO_POSITION;
        int lastChildIndex = getChildCount() - 1;
        if (lastChildIndex >= 0) {
            View lastVisibleChild = getChildAt(lastChildIndex);
            if (lastVisibleChild != null)
                position = getChildAdapterPosition(lastVisibleChild);
        }
        return position;
    }

}
