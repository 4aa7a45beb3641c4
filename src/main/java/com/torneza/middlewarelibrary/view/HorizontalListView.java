/*
 * Builds a sideways-scrolling row with one view per adapter item, and rebuilds the whole row
 * whenever the adapter is swapped or reports a change. The adapter's observer and setListAdapter
 * both call fill(). fill() clears the inner LinearLayout and asks the adapter for a fresh view at
 * every position. Each child's tap is routed to the item click listener set on this view.
 */
package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of an adapter's views that scrolls sideways. All rows are made at once (the lists shown
 * here are short) and made again when the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {
    /**
     * The scroll view's single direct child. HorizontalScrollView accepts only one child, so the
     * item views are added to this row instead.
     */
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mItemClickListener;

    /**
     * Registered only on the current adapter. Both callbacks rebuild every row, since no views are
     * kept or reused.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setListAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this row.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Runs even for a null adapter, so the previous adapter's views are cleared.
        fill();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void fill() {
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // A null convertView means each rebuild creates new views rather than recycling the
            // old ones.
            final View child = mAdapter.getView(i, null, mRow);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after fill() still
                    // receives taps.
                    if (mItemClickListener != null) {
                        // The parent is passed as null because no AdapterView exists here. The
                        // item id is asked of the adapter when the tap happens.
                        mItemClickListener.onItemClick(null, child, position, mAdapter.getItemId(position));
                    }
                }
            });
            mRow.addView(child);
        }
    }
}
