/*
 * Draws a copy of the current section row over the top of the list while it scrolls. Every scroll
 * goes through an internal listener, which first forwards to the caller's listener and then works
 * out which section row to pin and how far to push it up. The draw step then paints that copy over
 * the children. The copy is dropped whenever the adapter is swapped or reports a change, so the
 * next scroll rebuilds it from current data.
 */
package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section rows (the view types the adapter marks as pinned) stay at the top while
 * the rows of their section scroll under them.
 */
public class PinnedSectionListView extends ListView {

    /** An adapter that tells which view types are section rows. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * A separate view built by the adapter and never attached as a child; null means nothing is
     * pinned.
     */
    private View mPinnedView;
    private int mPinnedPosition = -1;
    /**
     * Vertical shift of the pinned copy, either 0 or negative, so that the next section row pushes
     * it up.
     */
    private int mPinnedOffset;
    private OnScrollListener mUserScrollListener;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mPinnedView = null;
        }

        @Override
        public void onInvalidated() {
            mPinnedView = null;
        }
    };

    private final OnScrollListener mScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mUserScrollListener != null) {
                mUserScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mUserScrollListener != null) {
                mUserScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinned(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        // The base setter is called directly because the override only stores the caller's
        // listener, and the internal listener must stay installed for pinning to work.
        super.setOnScrollListener(mScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(mScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(mScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mUserScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(mDataSetObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        mPinnedView = null;
        super.setAdapter(adapter);
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        return adapter instanceof PinnedSectionListAdapter
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinned(int first, int visible) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || visible == 0 || first >= adapter.getCount()) {
            mPinnedView = null;
            return;
        }
        int section = -1;
        // Walks back from the first visible row to the nearest section row, which is the section
        // the visible rows belong to.
        for (int p = first; p >= 0; p--) {
            if (p < adapter.getCount() && isPinned(adapter, p)) {
                section = p;
                break;
            }
        }
        // Nothing is pinned when there is no section row above, or when the section row is itself
        // first and fully in view (top at or below 0), since the real row already shows.
        if (section < 0 || (section == first && getChildAt(0) != null && getChildAt(0).getTop() >= 0)) {
            mPinnedView = null;
            return;
        }
        // Rebuilding only on a change of section keeps one inflated copy while the list scrolls
        // within a section.
        if (section != mPinnedPosition || mPinnedView == null) {
            mPinnedPosition = section;
            mPinnedView = adapter.getView(section, null, this);
            // The copy is measured to the list's inner width at its natural height and laid out at
            // 0,0. Drawing then shifts it by the padding.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            mPinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight());
        }
        mPinnedOffset = 0;
        // Child i is row first+i. If the next section row's top lies within the copy's height, the
        // copy moves up by the overlap: a copy 40 high and a next top of 25 give an offset of -15.
        for (int i = 1; i < visible && first + i < adapter.getCount(); i++) {
            if (isPinned(adapter, first + i)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < mPinnedView.getHeight()) {
                    mPinnedOffset = next.getTop() - mPinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the pinned copy covers the rows scrolling beneath it.
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + mPinnedOffset);
            mPinnedView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
