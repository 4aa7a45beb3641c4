package com.framework.component.city;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A list with section headers: a StickyListHeadersAdapter's rows are shown with their section's
 * header above the first row of each section, and the header of the section at the top stays
 * pinned while its rows scroll under it (pushed up by the next section's header).
 */
public class StickyListHeadersListView extends ListView {
    private AdapterWrapper mWrapper;
    private View mPinned;
    private long mPinnedId = Long.MIN_VALUE;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mPinned = null;
        mPinnedId = Long.MIN_VALUE;
        if (adapter instanceof StickyListHeadersAdapter) {
            StickyListHeadersAdapter sticky = (StickyListHeadersAdapter) adapter;
            mWrapper = adapter instanceof SectionIndexer
                    ? new SectionIndexerAdapterWrapper(getContext(), sticky)
                    : new AdapterWrapper(getContext(), sticky);
            super.setAdapter(mWrapper);
        } else {
            mWrapper = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mWrapper == null || getChildCount() == 0 || mWrapper.getCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        if (first < 0 || first >= mWrapper.getCount()) {
            return;
        }
        View firstChild = getChildAt(0);
        // While the first row's own header is fully in view, nothing needs pinning.
        if (mWrapper.startsSection(first) && firstChild.getTop() >= getPaddingTop()) {
            return;
        }
        long id = mWrapper.mDelegate.getHeaderId(first);
        if (mPinned == null || id != mPinnedId) {
            mPinned = mWrapper.mDelegate.getHeaderView(first, mPinned, this);
            mPinnedId = id;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            mPinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mPinned.layout(0, 0, width, mPinned.getMeasuredHeight());
        }
        int offset = 0;
        // The next section's header pushes the pinned one up as it arrives.
        if (getChildCount() > 1 && first + 1 < mWrapper.getCount() && mWrapper.startsSection(first + 1)) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < mPinned.getMeasuredHeight() + getPaddingTop()) {
                offset = nextTop - mPinned.getMeasuredHeight() - getPaddingTop();
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        mPinned.draw(canvas);
        canvas.restore();
    }
}
